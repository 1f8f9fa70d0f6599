/*
 * Saves the entry dialog's text for the character chosen in the spinner, then rebuilds the
 * fragment's card list. If no character is chosen, it shows a prompt and reopens the dialog with
 * the same entry and edit mode. The record saved is looked up by the lower-cased character name
 * rather than taken from the entry passed in, so choosing a different character stores the text
 * under that character.
 */
package com.telnonix.secret.secretkeyboard;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.telnonix.secret.data.PhraseEntry;

class SaveEntryListener implements DialogInterface.OnClickListener {

    SaveEntryListener(InputFragment inputFragment, EditText textField, String[] selected, String[] characterNames,
                      PhraseEntry phraseEntry, Boolean editing) {
        owner = inputFragment;
        input = textField;
        selectedHolder = selected;
        characters = characterNames;
        entry = phraseEntry;
        isEdit = editing;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        String text = input.getText().toString();
        if (selectedHolder[0].compareTo(characters[0]) == 0) {//if no char selected
            Toast.makeText(owner.getContextActivity(), "Please Select Character", Toast.LENGTH_SHORT).show();

            owner.showEntryDialog(entry, isEdit);
        } else {
            PhraseEntry phraseEntry = owner.store.getEntry(selectedHolder[0].toLowerCase());
            phraseEntry.setText(text);
            owner.store.updateEntry(phraseEntry);
            owner.adapter = new CardAdapter(owner.store.getAllEntries());
            owner.listView.setAdapter(owner.adapter);
        }
    }

    final InputFragment owner;
    final EditText input;
    final String[] selectedHolder;
    final String[] characters;
    final PhraseEntry entry;
    final Boolean isEdit;
}
