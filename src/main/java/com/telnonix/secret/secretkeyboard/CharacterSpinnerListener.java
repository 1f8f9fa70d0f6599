/*
 * Handles the character spinner in the entry dialog. It writes the chosen name into a one-element
 * array held by reference, so whoever passed the array sees the choice. It also fills the text
 * field with that character's stored text, looked up by the lower-cased name. Position 0 counts as
 * no choice and only shows a prompt.
 */
package com.telnonix.secret.secretkeyboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

class CharacterSpinnerListener implements AdapterView.OnItemSelectedListener {

    CharacterSpinnerListener(InputFragment inputFragment, String[] selected, String[] characterNames, EditText textField) {
        owner = inputFragment;
        selectedHolder = selected;
        characters = characterNames;
        editText = textField;
    }

    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        selectedHolder[0] = characters[position];
        if (position != 0) {
            editText.setText(owner.store.getText(characters[position].toLowerCase()));
        } else {
            Toast.makeText(owner.getContextActivity(), "Please Select Character", Toast.LENGTH_SHORT).show();
        }
    }

    public void onNothingSelected(AdapterView adapterView) {
    }

    final InputFragment owner;
    final String[] selectedHolder;
    final String[] characters;
    final EditText editText;
}
