/*
 * Handles OK in the test keyboard dialog; the press performs no action, so the typed text is not
 * kept.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.DialogInterface;

class TestOkListener implements DialogInterface.OnClickListener {
    final SettingsFragment settingsFragment;
   TestOkListener(SettingsFragment settingsFragment){
       this.settingsFragment=settingsFragment;
   }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
