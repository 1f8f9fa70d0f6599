/*
 * Handles the edit and delete items of an entry's popup menu. Edit reopens the entry dialog in
 * edit mode. Delete keeps the record but blanks its text, saves it through the fragment's store
 * and refreshes the list. Other items are reported as not handled.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telnonix.secret.data.PhraseEntry;

class EntryMenuListener implements PopupMenu.OnMenuItemClickListener {

    EntryMenuListener(InputFragment inputFragment, PhraseEntry phraseEntry) {
        owner = inputFragment;
        entry = phraseEntry;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_edit:
                owner.showEntryDialog(entry, true);
                break;
            case R.id.menu_delete:
                entry.setText("");
                owner.store.updateEntry(entry);
                owner.refreshEntries();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    final InputFragment owner;
    final PhraseEntry entry;
}
