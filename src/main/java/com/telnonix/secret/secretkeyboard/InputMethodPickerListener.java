/*
 * Opens the system keyboard picker on click, using the input method manager the fragment passed
 * in.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputMethodPickerListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    final InputMethodManager inputMethodManager;
    InputMethodPickerListener(SettingsFragment settingsFragment,InputMethodManager inputMethodManager){
        this.settingsFragment=settingsFragment;
        this.inputMethodManager=inputMethodManager;
    }
    @Override
    public void onClick(View view) {
        // A null manager, possible from getSystemService, makes the click do nothing.
        if (inputMethodManager!=null)
            inputMethodManager.showInputMethodPicker();
    }
}
