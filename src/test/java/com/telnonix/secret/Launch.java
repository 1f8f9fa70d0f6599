/*
 * Starts MainActivity and the keyboard service under Robolectric and prints what a user would
 * first see: the activity opened on first start, the toolbar logo, each tab title, each settings
 * item and the keyboard's rows of keys. It asserts nothing, so it fails only by throwing, for
 * example when a view is missing or has another type.
 */
package com.telnonix.secret;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonix.secret.keyboard.SoftKeyboard;
import com.telnonix.secret.secretkeyboard.MainActivity;
import com.telnonix.secret.secretkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the app and its keyboard as Android does and prints what they show. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = shadowOf(activity).getNextStartedActivity();
        System.out.println("First launch opened: " + (first == null ? "nothing" : first.getComponent().getShortClassName()));
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + (toolbar.getLogo() != null ? "launcher logo" : "no logo"));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // The settings items are taken to be the siblings of the enable-keyboard item, and each
        // one is read as a TextView.
        ViewGroup settings = (ViewGroup) activity.findViewById(R.id.enable_keyboard).getParent();
        for (int i = 0; i < settings.getChildCount(); i++) {
            System.out.println("  Setting: " + ((TextView) settings.getChildAt(i)).getText());
        }

        SoftKeyboard service = Robolectric.setupService(SoftKeyboard.class);
        KeyboardView keyboardView = (KeyboardView) service.onCreateInputView();
        service.onCreateCandidatesView();
        EditorInfo info = new EditorInfo();
        EditText editText = new EditText(activity);
        // Starting input through the input method interface runs onStartInput, which sets the
        // letters keyboard and its enter label.
        service.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(info), info);
        StringBuilder row = new StringBuilder("Keyboard:");
        int y = 0;
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // A change of key.y starts a new printed row, so each keyboard row prints on its own
            // line.
            if (key.y != y) {
                row.append("\n         ");
                y = key.y;
            }
            // A key without a label, such as the enter key that shows an icon for an editor with
            // no action, prints as return.
            row.append(" [").append(key.label != null ? key.label : "return").append(']');
        }
        System.out.println(row);
    }
}
