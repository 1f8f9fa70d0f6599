/*
 * Opens the app's own store listing, built from its package name, when the feedback item is
 * clicked.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store page, where feedback is given.
 */
class FeedbackListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    FeedbackListener(SettingsFragment settingsFragment){
        this.settingsFragment=settingsFragment;
    }
    @Override
    public void onClick(View view) {
        Uri storePage=Uri.parse("market://details?id="+settingsFragment.getContext().getPackageName());
        settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW,storePage));
    }
}
