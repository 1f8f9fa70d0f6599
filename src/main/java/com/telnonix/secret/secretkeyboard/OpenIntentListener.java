package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens the given intent on click. Here that is the system input method settings page.
 */
class OpenIntentListener implements View.OnClickListener {
    final SettingsFragment rootView;
    final Intent enablePage;
    OpenIntentListener(SettingsFragment rootView,Intent enablePage){
        this.rootView=rootView;
        this.enablePage=enablePage;
    }
    @Override
    public void onClick(View view) {
        rootView.startActivity(enablePage);
    }
}
