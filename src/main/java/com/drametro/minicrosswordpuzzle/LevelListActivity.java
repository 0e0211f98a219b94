/*
 * Lists the game's pages in a RecyclerView backed by levelItems. onCreate wires the adapter once,
 * and onResume rebuilds levelItems from game_table and the stored last level, then notifies the
 * adapter. Subclasses change the rows and the click handler by overriding addRows and
 * createClickListener. Because onCreate calls createClickListener, an override must work before
 * the subclass's own fields are set up.
 */
package com.drametro.minicrosswordpuzzle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.ui.LevelAdapter;
import app.puzzle.ui.LevelClickListener;
import app.puzzle.ui.LevelItem;
import app.puzzle.ui.LevelListClickHandler;

import java.util.ArrayList;

import util.GameUtils;

/**
 * One row a page of 20 levels; an open page's row starts LevelItemActivity with that page.
 */
public class LevelListActivity extends AppCompatActivity {
    public static final int LEVELS_PER_PAGE = 20;

    /**
     * Handed to the adapter in onCreate, so it is cleared and refilled in place rather than
     * reassigned.
     */
    public ArrayList levelItems = new ArrayList();
    public LevelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_list);
        adapter = new LevelAdapter(levelItems);
        // The subclass hook decides who handles clicks: LevelListClickHandler by default, the
        // activity itself in LevelItemActivity.
        adapter.itemClickListener = createClickListener();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** Rows are made again each time the screen comes back, so a level won shows its score. */
    @Override
    public void onResume() {
        super.onResume();
        levelItems.clear();
        // Version 1 must agree with the version other code opens crossword.db with.
        // SQLiteOpenHelper runs onUpgrade for a higher number and by default fails on a lower one.
        DatabaseHelper dbHelper = new DatabaseHelper(this, 1);
        addRows(dbHelper.getReadableDatabase(), GameUtils.getLastLevel(this));
        // Closing comes only after addRows has finished reading through db.
        dbHelper.close();
        adapter.notifyDataSetChanged();
    }

    public LevelClickListener createClickListener() {
        return new LevelListClickHandler(this);
    }

    public void addRows(SQLiteDatabase db, int lastLevel) {
        // 260 / 20 gives 13 pages; with integer division, levels beyond the last whole page would
        // get no row.
        for (int page = 1; page <= GameUtils.getLevelCount() / LEVELS_PER_PAGE; page++) {
            int firstLevel = (page - 1) * LEVELS_PER_PAGE + 1;
            int[] scores = readScores(db, firstLevel, firstLevel + LEVELS_PER_PAGE - 1);
            // A page opens once its first level is unlocked: last level 21 opens page 2 (first
            // level 21) but not page 3 (first level 41). The score is the sum over the page, and
            // the bonus needs all 20 levels scored.
            addRow("Page " + page, page, firstLevel <= lastLevel, scores[1], scores[0] == LEVELS_PER_PAGE);
        }
    }

    /** An open row with its score and bonus, or a locked row. */
    public final void addRow(String title, int number, boolean open, int score, boolean bonus) {
        if (open) {
            levelItems.add(new LevelItem(title, number, score, 1, R.drawable.level_background,
                    bonus ? 1 : 0, R.drawable.level_background_bonus, R.drawable.level_background_score));
        } else {
            levelItems.add(new LevelItem(title, 0, R.drawable.level_background,
                    R.drawable.level_background_bonus, R.drawable.level_background_score));
        }
    }

    /** How many levels from firstLevel to lastLevel have a score, and the sum of their scores. */
    public static int[] readScores(SQLiteDatabase db, int firstLevel, int lastLevel) {
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = db.rawQuery(
                "SELECT COUNT(*), TOTAL(NILAI) FROM game_table WHERE ID BETWEEN ? AND ?",
                new String[]{Integer.toString(firstLevel), Integer.toString(lastLevel)})) {
            // An aggregate query always yields one row, so moveToFirst succeeds with no matches.
            // In that case TOTAL gives 0.0 rather than NULL, so the result is {0, 0}, and getInt
            // drops any fraction of TOTAL's REAL result.
            cursor.moveToFirst();
            return new int[]{cursor.getInt(0), cursor.getInt(1)};
        }
    }
}
