package com.telnonix.secret.secretkeyboard;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telnonix.secret.data.PhraseEntry;

class EntryMenuListener implements PopupMenu.OnMenuItemClickListener {

    EntryMenuListener(InputFragment inputfragment, PhraseEntry phraseentry) {
        owner = inputfragment;
        entry = phraseentry;
    }

    public boolean onMenuItemClick(MenuItem menuitem) {
        boolean flag = true;
        switch (menuitem.getItemId()) {
            case R.id.menu_edit:
                owner.showEntryDialog(entry, Boolean.valueOf(flag));
                break;
            case R.id.menu_delete:
                // Delete clears the entry's text instead of removing it, then reloads the list.
                entry.setText("");
                owner.store.updateEntry(entry);
                owner.refreshEntries();
                break;
            default:
                // Unknown items return false, so the menu passes them on.
                flag = false;
                break;
        }
        return flag;
    }

    final InputFragment owner;
    final PhraseEntry entry;
}
