/*
 * Robolectric tests of the two level-picking screens: LevelListActivity lists pages, and
 * LevelItemActivity lists the levels of one page. Each test first writes the last open level
 * through GameUtils and score rows into the game database. It then builds the screen, lays out its
 * RecyclerView with rows, and reads each row's status text and background resource with assertRow.
 * click taps a row and returns whatever activity it started, so one helper covers both the open
 * and the locked case. Robolectric gives each test a fresh application, so stored levels and
 * scores do not carry over between tests.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import util.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {

    /**
     * Application context shared by GameUtils, the database helper and the intents built in these
     * tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void pageListShowsOpenPagesWithScoresAndOpensOrRefuses() {
        GameUtils.setLastLevel(app, 21);
        // Scores 1 to 20 on levels 1 to 20 sum to 210, the total the first page row must show;
        // level 21 gets 30, which makes it the only scored level of page two.
        for (int level = 1; level <= 20; level++) score(level, level);
        score(21, 30);
        LevelListActivity activity = Robolectric.buildActivity(LevelListActivity.class).setup().get();
        RecyclerView list = rows(activity);

        // Thirteen page rows of twenty levels each cover levels 1 to 260, the range
        // MainActivityTest expects for a random level.
        assertEquals(13, list.getAdapter().getItemCount());
        assertRow(list, 0, "Score : 210", R.drawable.level_background_bonus);
        assertRow(list, 1, "Score : 30", R.drawable.level_background_score);
        // Last level 21 falls on page two, so page three is the first locked row.
        assertRow(list, 2, "Level Locked", R.drawable.color_select_default);

        Intent started = click(list, 0);
        assertEquals(LevelItemActivity.class.getName(), started.getComponent().getClassName());
        // KEY_INDEX is the page number counted from 1, so row 0 opens page 1.
        assertEquals(1, started.getIntExtra("KEY_INDEX", -1));
        // A locked row starts nothing, so click returns null, and the row shows a toast instead.
        assertEquals(null, click(list, 2));
        assertEquals("Level Locked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelListShowsThePageLevelsAndOpensOrRefuses() {
        GameUtils.setLastLevel(app, 23);
        score(21, 100);
        score(22, 40);
        // Page 2 holds levels 21 to 40, so row n stands for level 20 + n + 1.
        Intent intent = new Intent(app, LevelItemActivity.class).putExtra("KEY_INDEX", 2);
        RecyclerView list = rows(Robolectric.buildActivity(LevelItemActivity.class, intent).setup().get());

        assertEquals(20, list.getAdapter().getItemCount());
        // Level 21 scored 100 takes the bonus background while level 22 scored 40 takes the plain
        // score one; level 23 is the last level, open but unscored, and level 24 beyond it is
        // locked.
        assertRow(list, 0, "Score : 100", R.drawable.level_background_bonus);
        assertRow(list, 1, "Score : 40", R.drawable.level_background_score);
        assertRow(list, 2, "Level Open", R.drawable.level_background);
        assertRow(list, 3, "Level Locked", R.drawable.color_select_default);

        Intent started = click(list, 1);
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 of page 2 is level (2 - 1) * 20 + 1 + 1 = 22.
        assertEquals(22, started.getIntExtra("KEY_LEVEL", -1));
        assertEquals(null, click(list, 3));
        assertEquals("Level Locked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsRefreshWhenTheScreenComesBack() {
        // Page 1 is shown before any score or last level is stored, and the data changes only
        // while the screen is paused, so the rows pass only if they are rebuilt on resume.
        Intent intent = new Intent(app, LevelItemActivity.class).putExtra("KEY_INDEX", 1);
        ActivityController<LevelItemActivity> controller =
                Robolectric.buildActivity(LevelItemActivity.class, intent).setup();
        controller.pause();
        score(1, 70);
        GameUtils.setLastLevel(app, 2);
        controller.resume();
        RecyclerView list = rows(controller.get());

        assertRow(list, 0, "Score : 70", R.drawable.level_background_score);
        assertRow(list, 1, "Level Open", R.drawable.level_background);
    }

    /** Stores a score row the way GameActivity.checkWin does. */
    private void score(int level, int value) {
        // Database version 1; the helper is closed after each insert, so every call opens its own
        // connection.
        DatabaseHelper db = new DatabaseHelper(app, 1);
        ContentValues values = new ContentValues();
        // ID and NILAI are written as text, not as integers.
        values.put("ID", Integer.toString(level));
        values.put("NILAI", Integer.toString(value));
        db.getWritableDatabase().insert("game_table", null, values);
        db.close();
    }

    private static RecyclerView rows(Activity activity) {
        // The RecyclerView is measured and laid out at 480 by 4000 pixels so that it creates view
        // holders; a position that falls below 4000 pixels would have none, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static void assertRow(RecyclerView list, int position, String status, int background) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(status, ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        // getCreatedFromResId gives the drawable resource the background was loaded from, which
        // tells the row states apart without comparing pixels.
        assertEquals(background, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    private static Intent click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity returns and removes the oldest started intent, or null when none
        // was started, so each click sees only its own intent.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }
}
