/*
 * Opens the entry dialog for a new, empty PhraseEntry when its view is clicked; false tells the
 * dialog it is not editing.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;

import com.telnonix.secret.data.PhraseEntry;

class AddEntryClickListener implements View.OnClickListener {

    AddEntryClickListener(InputFragment inputFragment) {
        owner = inputFragment;
    }

    public void onClick(View view) {
        owner.showEntryDialog(new PhraseEntry(), false);
    }

    final InputFragment owner;
}
