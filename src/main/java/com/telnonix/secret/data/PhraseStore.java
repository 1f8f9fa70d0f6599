/*
 * Keeps the keyboard's settings and each letter's long-press word in one SQLite table, created and
 * seeded on first open. The three settings rows keep their state in value and have negative ids,
 * while each letter row uses its char code as id ("a" is 97), so an id of 0 or more marks a
 * letter. The keyboard service and the settings screens read rows by id or by character and change
 * text and value through updateEntry. Every read goes through the one query helper, which orders
 * rows by character.
 */
package com.telnonix.secret.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The settings rows (ids -999 "Sound", -998 "Vibrate", -997 "first_time_or_not") and one row per
 * letter "a" to "z" holding its long-press word.
 */
public class PhraseStore extends SQLiteOpenHelper {

    private static final String TABLE = "entries";

    public PhraseStore(Context context) {
        // Version 1; raising it runs onUpgrade, which drops every stored word and setting and
        // reseeds the empty rows.
        super(context, "phrases.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, character TEXT, text TEXT, value INTEGER)");
        insert(db, -999, "Sound");
        insert(db, -998, "Vibrate");
        insert(db, -997, "first_time_or_not");
        for (char c = 'a'; c <= 'z'; c++) {
            // The char widens to its code, so the letter rows get ids 97 to 122.
            insert(db, c, String.valueOf(c));
        }
    }

    private static void insert(SQLiteDatabase db, int id, String character) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("character", character);
        values.put("text", "");
        values.put("value", 0);
        db.insert(TABLE, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public int getValueById(int id) {
        // get(0) throws IndexOutOfBoundsException when no row has the id, so only the seeded ids
        // return a value.
        return query("id = ?", String.valueOf(id)).get(0).value;
    }

    public PhraseEntry getEntry(String character) {
        return query("character = ?", character).get(0);
    }

    public String getText(String character) {
        return getEntry(character).text;
    }

    public void updateEntry(PhraseEntry entry) {
        ContentValues values = new ContentValues();
        values.put("text", entry.text);
        values.put("value", entry.value);
        // Only text and value are written, matched by id; the character column keeps its seeded
        // name.
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(entry.id)});
    }

    /** The letters whose long-press text is not empty, in letter order. */
    public ArrayList<PhraseEntry> getAllEntries() {
        // Settings rows drop out by their negative ids and letters without a word by the empty
        // text; with words on "z" and "b", the list comes back as b, then z.
        return query("id >= ? AND text <> ?", "0", "");
    }

    private ArrayList<PhraseEntry> query(String where, String... args) {
        ArrayList<PhraseEntry> entries = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, "character");
        while (cursor.moveToNext()) {
            PhraseEntry entry = new PhraseEntry();
            entry.id = cursor.getInt(0);
            entry.character = cursor.getString(1);
            entry.text = cursor.getString(2);
            entry.value = cursor.getInt(3);
            entries.add(entry);
        }
        cursor.close();
        return entries;
    }
}
