/*
 * Checks that getAllEntries returns only letter rows that have text. Words are set on "z", "b" and
 * the Sound row, and then z's word is cleared, which leaves just b. The value of 1 written to
 * Sound through updateEntry reads back by id -999.
 */
package com.telnonix.secret.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhraseStoreTest {

    @Test
    public void allEntriesAreTheLettersWithText() {
        PhraseStore store = new PhraseStore(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"z", "b", "Sound"}) {
            PhraseEntry entry = store.getEntry(name);
            entry.setText(name + " word");
            entry.setValue(1);
            store.updateEntry(entry);
        }
        PhraseEntry emptied = store.getEntry("z");
        emptied.setText("");
        store.updateEntry(emptied);
        List<PhraseEntry> entries = store.getAllEntries();
        assertEquals(1, entries.size());
        assertEquals("b word", entries.get(0).getText());
        assertEquals(1, store.getValueById(-999));
    }
}
