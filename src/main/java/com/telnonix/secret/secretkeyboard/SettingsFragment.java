/*
 * Builds the keyboard settings screen: onCreateView inflates the layout, looks up each control and
 * gives it a small listener object that holds this fragment, which the listener reaches back into
 * for its dialogs, its store or startActivity. The sound and vibrate switches start from values in
 * a phrase store and write changes back through their listeners.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.telnonix.secret.data.PhraseStore;

public class SettingsFragment extends Fragment {

    SwitchCompat soundSwitch,vibrateSwitch;
    TextView enableKeyboardText,switchInputMethodText,
            testKeyboardText,feedbackText,aboutUsText,howToUseText;
    /**
     * Shared with the sound and vibrate listeners, which read and update entries through it; it is
     * null until onCreateView runs.
     */
    PhraseStore settingsStore;

    final void showTestDialog(){
        // Inflated with no parent because the dialog supplies its own container for the view.
        View dialogLayout=LayoutInflater.from(getContext()).inflate(R.layout.pop_up_test_layout,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setTitle("Test Keyboard");
        builder.setView(dialogLayout);
        TextView editText=dialogLayout.findViewById(R.id.pop_up_edit_test);
        editText.requestFocus();
        editText.setTextColor(Color.BLACK);
        // The OK listener performs no action, so pressing OK just closes the dialog and nothing
        // typed is kept.
        builder.setPositiveButton("OK", new TestOkListener(this));
        builder.create().show();
    }
    final void showAboutDialog(){
        View dialogLayout=LayoutInflater.from(getContext()).inflate(R.layout.pop_up_about_us_layout, null);
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setView(dialogLayout);
        TextView about_us_text= dialogLayout.findViewById(R.id.About_Us_Test);
        about_us_text.setText("*\tIn this keyboard, you can encrypt and decrypt your text.\n"+
                "*\tYou can also set 'Long-press word' in each character.");
        builder.setPositiveButton("OK", new AboutOkListener(this));
        builder.create().show();
    }
    public SettingsFragment() {
        // Required empty public constructor
    }

    // Builds the settings view and wires up its controls.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.setting_layout,container,false);
        // A new store is created on each view build, and the switch listeners use this instance.
        settingsStore=new PhraseStore(getActivity());
        enableKeyboardText=rootView.findViewById(R.id.enable_keyboard);
        switchInputMethodText= rootView.findViewById(R.id.switch_input_method);
        testKeyboardText=rootView.findViewById(R.id.testKeyoard);
        soundSwitch=rootView.findViewById(R.id.sound);
        vibrateSwitch=rootView.findViewById(R.id.vibrate);
        feedbackText=rootView.findViewById(R.id.Feedback);
        aboutUsText=rootView.findViewById(R.id.About_Us);
        howToUseText=rootView.findViewById(R.id.how_to_use);


        // May be null if the service is unavailable; the picker listener checks for that.
        final InputMethodManager inputMethodManager=(InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //On click listeners
        final Intent enablePage= new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        /** Start Secret Key App Input Method Settings page.*/
        enableKeyboardText.setOnClickListener(new OpenIntentListener(this,enablePage));

        /**Show Test Keyboard popUp.*/
        testKeyboardText.setOnClickListener(new TestPopupListener(this));

        /**Show input method picker.*/
        switchInputMethodText.setOnClickListener(new InputMethodPickerListener(this,inputMethodManager));

        howToUseText.setOnClickListener(new HowToUseListener(this));
        //Key sound switch
        if (settingsStore.getValueById(-999)==0)
            soundSwitch.setChecked(false);
        else
            soundSwitch.setChecked(true);

        // The listener is attached only after setChecked, so applying the initial state does not
        // trigger a write back to the store.
        soundSwitch.setOnCheckedChangeListener(new SoundCheckListener(this));
        //Key vibrate switch
        if (settingsStore.getValueById(-998)==0)
            vibrateSwitch.setChecked(false);
        else
            vibrateSwitch.setChecked(true);
        // Same order as the sound switch: the state from id -998 is applied before this listener
        // is attached.
        vibrateSwitch.setOnCheckedChangeListener(new VibrateCheckListener(this));
        feedbackText.setOnClickListener(new FeedbackListener(this));
        aboutUsText.setOnClickListener(new AboutUsListener(this));
        return rootView;
    }



}
