/*
 * Opens crossword.db at the version the caller passes and creates both tables on first open.
 * history_table columns stay in the order ID, PUZZLEARRAY, HELPINT, HELPINT_USED,
 * PUZZLEARRAYRIGHT. Readers index them by that position, so any new column must go at the end.
 */
package com.drametro.minicrosswordpuzzle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's database: saved progress in history_table (read back by column position) and one
 * score a level in game_table.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, int version) {
        super(context, "crossword.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history_table (ID INTEGER, PUZZLEARRAY TEXT, HELPINT INTEGER,"
                + " HELPINT_USED INTEGER, PUZZLEARRAYRIGHT TEXT)");
        db.execSQL("CREATE TABLE game_table (ID INTEGER, NILAI INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes the saved progress of level id. */
    public int deleteHistory(String id) {
        // Returns how many rows were removed: 0 when level id has no saved row, and every row with
        // that ID when there are several.
        return getWritableDatabase().delete("history_table", "ID = ?", new String[]{id});
    }
}
