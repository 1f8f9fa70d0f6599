package com.telnonix.secret.secretkeyboard;

import android.view.View;

/**
 * Opens the keyboard test dialog on each click.
 */
class TestPopupListener implements View.OnClickListener {
    final SettingsFragment rootView;
    TestPopupListener(SettingsFragment rootView){
        this.rootView=rootView;
    }
    @Override
    public void onClick(View view) {
        rootView.showTestDialog();
    }
}
