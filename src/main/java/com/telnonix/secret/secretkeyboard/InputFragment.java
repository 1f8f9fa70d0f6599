/*
 * Shows each letter that has a long-press word as a card read from the store, and handles adding,
 * editing and deleting those words. The add button and a card's menu lead to showEntryDialog or
 * showEntryMenu, whose listeners get this fragment back so they can write the store and call
 * refreshEntries. The dialog's spinner listener and its save listener share the chosen name
 * through a one-element array.
 */
package com.telnonix.secret.secretkeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.telnonix.secret.data.PhraseEntry;
import com.telnonix.secret.data.PhraseStore;

import java.util.Arrays;

/**
 * The characters' long-press words: a card per character that has one, an add button, and the
 * entry dialog and menu.
 */
public class InputFragment extends Fragment {

    static String TAG = "InputFragment";
    PhraseStore store;
    RecyclerView.Adapter adapter;
    RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.input_layout, container, false);
        // The store opens the same database file that the keyboard service reads, so saved words
        // take effect in typing.
        store = new PhraseStore(getActivity());
        listView = (RecyclerView) rootView.findViewById(R.id.entry_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        rootView.findViewById(R.id.add_entry).setOnClickListener(new AddEntryClickListener(this));
        refreshEntries();
        return rootView;
    }

    void refreshEntries() {
        // A new adapter is built on each refresh, so the list reflects the stored rows after a
        // save or a delete.
        CardAdapter cardAdapter = new CardAdapter(store.getAllEntries());
        cardAdapter.setItemClickListener(new ItemClickListener(this));
        adapter = cardAdapter;
        listView.setAdapter(adapter);
    }

    Activity getContextActivity() {
        return getActivity();
    }

    void showEntryDialog(PhraseEntry entry, Boolean editing) {
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.entry_dialog_layout, null);
        Spinner spinner = (Spinner) dialogLayout.findViewById(R.id.character_spinner);
        EditText field = (EditText) dialogLayout.findViewById(R.id.entry_text);
        String[] names = getResources().getStringArray(R.array.character_names);
        // Starts at names[0]; the spinner listener replaces it on each pick, and the save listener
        // reads it.
        String[] selected = {names[0]};
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
        spinner.setOnItemSelectedListener(new CharacterSpinnerListener(this, selected, names, field));
        if (editing) {
            // The array holds upper-case names while rows use lower case, so "d" is found as "D";
            // a name not in the array gives -1.
            int position = Arrays.asList(names).indexOf(entry.getCharacter().toUpperCase());
            // The selection is posted to the spinner's queue, so it runs after the dialog has been
            // built.
            spinner.post(new SpinnerSelectionRunnable(this, spinner, position));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogLayout);
        builder.setPositiveButton("Save", new SaveEntryListener(this, field, selected, names, entry, editing));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.create().show();
    }

    void showEntryMenu(View anchor, PhraseEntry entry) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenuInflater().inflate(R.menu.entry_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new EntryMenuListener(this, entry));
        menu.show();
    }
}
