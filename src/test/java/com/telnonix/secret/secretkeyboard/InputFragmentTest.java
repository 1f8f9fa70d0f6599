/*
 * Exercises the long-press words tab through MainActivity: the card list, adding a word under a
 * chosen letter, refusing the placeholder, and editing and deleting from a card's menu. open
 * writes a word straight to the store before launching the activity. The helpers idle the main
 * looper before reading cards or dialogs, so posted work has run.
 */
package com.telnonix.secret.secretkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnonix.secret.data.PhraseEntry;
import com.telnonix.secret.data.PhraseStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputFragmentTest {

    /**
     * Uses the application's database, which is the same one the activity's fragment opens.
     */
    private final PhraseStore store = new PhraseStore(RuntimeEnvironment.getApplication());
    private MainActivity activity;

    private void open(String letter, String text) {
        PhraseEntry entry = store.getEntry(letter);
        entry.setText(text);
        store.updateEntry(entry);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> cards() {
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.entry_list);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) list.getChildAt(i);
            // Each card's first two children are read as its letter and its word, giving strings
            // like "b bye".
            cards.add(((TextView) card.getChildAt(0)).getText() + " " + ((TextView) card.getChildAt(1)).getText());
        }
        return cards;
    }

    private static AlertDialog dialog() {
        idle();
        // The newest dialog is taken, so a dialog reopened after a refused save is the one seen.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void save(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickFromFirstCardsMenu(int itemId) {
        ((RecyclerView) activity.findViewById(R.id.entry_list)).getChildAt(0).findViewById(R.id.row_delete).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void cardsListTheLettersWithWords() {
        open("b", "bye");
        assertEquals(Arrays.asList("b bye"), cards());
    }

    @Test
    public void addSavesUnderTheChosenLetter() {
        open("b", "bye");
        activity.findViewById(R.id.add_entry).performClick();
        AlertDialog dialog = dialog();
        ((Spinner) dialog.findViewById(R.id.character_spinner)).setSelection(3);
        idle();
        ((EditText) dialog.findViewById(R.id.entry_text)).setText("cheers");
        save(dialog);
        assertEquals(Arrays.asList("b bye", "c cheers"), cards());
        assertEquals("cheers", store.getText("c"));
    }

    @Test
    public void saveOnThePlaceholderAsksAgain() {
        open("b", "bye");
        activity.findViewById(R.id.add_entry).performClick();
        AlertDialog first = dialog();
        ShadowToast.reset();
        save(first);
        assertEquals("Please Select Character", ShadowToast.getTextOfLatestToast());
        // Saving on the placeholder shows a toast and a fresh dialog and writes nothing.
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
        assertEquals(Arrays.asList("b bye"), cards());
    }

    @Test
    public void menuEditsAndDeletes() {
        open("d", "dear");
        cards();
        pickFromFirstCardsMenu(R.id.menu_edit);
        AlertDialog dialog = dialog();
        // Editing opens with the card's letter selected and its word filled in.
        assertEquals("D", ((Spinner) dialog.findViewById(R.id.character_spinner)).getSelectedItem());
        EditText field = (EditText) dialog.findViewById(R.id.entry_text);
        assertEquals("dear", field.getText().toString());
        field.setText("dearest");
        save(dialog);
        assertEquals(Arrays.asList("d dearest"), cards());

        pickFromFirstCardsMenu(R.id.menu_delete);
        // Delete empties the word and keeps the row, so the card disappears and the text reads
        // back as empty.
        assertEquals(Arrays.asList(), cards());
        assertEquals("", store.getText("d"));
    }
}
