/*
 * Finishes the how-to-use activity when its skip button is clicked, which closes that screen.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    SkipClickListener(How_to_use_activity howToUseActivity) {
        activity = howToUseActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }

    final How_to_use_activity activity;
}
