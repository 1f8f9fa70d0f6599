/*
 * Receives a row's button click from CardViewHolder. It looks up the entry by adapter position in
 * CardAdapter's shared static list, then passes that entry and the clicked view to the fragment's
 * showEntryMenu.
 */
package com.telnonix.secret.secretkeyboard;

import android.util.Log;
import android.view.View;

import com.telnonix.secret.data.PhraseEntry;

class ItemClickListener implements OnItemClickListener {

    ItemClickListener(InputFragment inputFragment) {
        owner = inputFragment;
    }

    public void onItemClick(int position, View view) {
        Log.i(InputFragment.TAG, " Clicked on Item " + position);
        PhraseEntry phraseEntry = (PhraseEntry) CardAdapter.getEntries().get(position);
        owner.showEntryMenu(view, phraseEntry);
    }

    final InputFragment owner;
}
