/*
 * Reuses LevelListActivity's screen and refresh, putting itself in as the click listener and
 * building one row per level instead of per page. Each row of page n is one level, open when its
 * number is at most the stored last level, and it shows the level's score with a bonus mark at
 * exactly 100.
 */
package com.drametro.minicrosswordpuzzle;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.puzzle.ui.LevelClickListener;
import app.puzzle.ui.LevelItem;

/**
 * The 20 levels of the page in KEY_INDEX; an open level's row starts GameActivity with it.
 */
public class LevelItemActivity extends LevelListActivity implements LevelClickListener {

    @Override
    public LevelClickListener createClickListener() {
        return this;
    }

    @Override
    public void addRows(SQLiteDatabase db, int lastLevel) {
        int page = getIntent().getIntExtra("KEY_INDEX", 1);
        // Page 2 gives levels 21 to 40; a missing KEY_INDEX falls back to page 1.
        for (int level = (page - 1) * LEVELS_PER_PAGE + 1; level <= page * LEVELS_PER_PAGE; level++) {
            // A range of a single level; index 1 is the sum of its scores, which is 0 when the
            // level has none.
            int score = readScores(db, level, level)[1];
            addRow("Level " + level, level, level <= lastLevel, score, score == 100);
        }
    }

    @Override
    public void onLevelClick(int position) {
        LevelItem item = (LevelItem) levelItems.get(position);
        // type 1 marks an open row, as addRow builds it; a locked row only shows a toast.
        if (item.type == 1) {
            Intent intent = new Intent(this, GameActivity.class);
            intent.putExtra("KEY_LEVEL", item.levelNumber);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Level Locked", Toast.LENGTH_SHORT).show();
        }
    }
}
