/*
 * Handler for a dialog's cancel button; its click body is empty, so pressing that button adds
 * nothing beyond the dialog's own behaviour.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(InputFragment inputFragment) {
        owner = inputFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog closes itself.
    }

    final InputFragment owner;
}
