package com.telnonix.secret.secretkeyboard;

import android.view.View;

class AboutUsListener implements View.OnClickListener {
    final SettingsFragment rootView;
    AboutUsListener(SettingsFragment rootView){
        this.rootView=rootView;
    }
    @Override
    public void onClick(View view) {
        // Opens the about dialog on each click.
        rootView.showAboutDialog();
    }
}
