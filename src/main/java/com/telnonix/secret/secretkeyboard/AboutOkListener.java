/*
 * Handles the OK button of the about dialog; the press performs no action, and the dialog closes
 * on its own.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.DialogInterface;

class AboutOkListener implements DialogInterface.OnClickListener{
    final SettingsFragment settingsFragment;
    AboutOkListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
