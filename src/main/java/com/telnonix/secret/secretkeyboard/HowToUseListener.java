package com.telnonix.secret.secretkeyboard;

import android.content.Intent;
import android.view.View;

class HowToUseListener implements View.OnClickListener {
    final SettingsFragment rootView;
    HowToUseListener(SettingsFragment rootView){
        this.rootView=rootView;
    }
    @Override
    public void onClick(View view) {
        // Targets How_to_use_activity. The intent is built anew on each click.
        Intent launchHelpIntent=new Intent(rootView.getContext(),How_to_use_activity.class);
        rootView.startActivity(launchHelpIntent);
    }
}
