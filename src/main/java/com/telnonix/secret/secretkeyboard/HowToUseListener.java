/*
 * Starts the how-to-use activity on click, using an explicit intent built from the fragment's
 * context and launched through the fragment itself.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.view.View;

class HowToUseListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    HowToUseListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onClick(View view) {
        Intent launchHelpIntent=new Intent(settingsFragment.getContext(),How_to_use_activity.class);
        settingsFragment.startActivity(launchHelpIntent);
    }
}
