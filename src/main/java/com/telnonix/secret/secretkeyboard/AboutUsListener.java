/*
 * Opens the about dialog when its view is clicked, by delegating to the fragment's
 * showAboutDialog.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;

class AboutUsListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    AboutUsListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onClick(View view) {
        settingsFragment.showAboutDialog();
    }
}
