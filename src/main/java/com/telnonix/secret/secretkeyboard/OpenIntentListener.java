/*
 * Launches a fixed intent on click through the fragment; the fragment passes the system input
 * method settings intent here.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.view.View;

class OpenIntentListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    final Intent enablePage;
    OpenIntentListener(SettingsFragment settingsFragment,Intent enablePage){
        this.settingsFragment=settingsFragment;
        this.enablePage=enablePage;
    }
    @Override
    public void onClick(View view) {
        settingsFragment.startActivity(enablePage);
    }
}
