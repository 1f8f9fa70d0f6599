/*
 * Opens the test keyboard dialog on click by calling the fragment's showTestDialog, which builds a
 * new dialog each time.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;

class TestPopupListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    TestPopupListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onClick(View view) {
        settingsFragment.showTestDialog();
    }
}
