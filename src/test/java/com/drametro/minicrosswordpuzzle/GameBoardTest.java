/*
 * Robolectric tests of the game board built by BoardSetup.open: turning a level file into the
 * grid, choosing words and keys by tapping, typing, backspace, help, sharing, dialogs, winning and
 * saving. Tests read the activity's public fields directly and tap views as a player would. Level
 * 1's eleven letter cells, used throughout, are [0][0]C [1][0]A [2][0]T [0][1]O [0][2]W [2][1]E
 * [2][2]A [1][2]H [3][2]T [3][3]O [3][4]P.
 */
package com.drametro.minicrosswordpuzzle;

import static com.drametro.minicrosswordpuzzle.BoardSetup.cell;
import static com.drametro.minicrosswordpuzzle.BoardSetup.typeLetter;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import puzzle.QuestionEntry;
import sound.SoundPlayer;
import util.GameUtils;

/** The board without ads. Level 1: CAT h, COW v at 0,0; TEA v at 2,0; WHAT h at 0,2; TOP v at 3,2. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {

    /**
     * Sound assertions read the static SoundPlayer.player, so each test starts without one.
     */
    @Before
    public void noSoundYet() {
        SoundPlayer.player = null; // a player left by an earlier test
    }

    @Test
    public void programStartFinishesBeforeTheBoardButPadsTheBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("KEY_LEVEL", 2);
        // Only create() runs, with level 2, and BoardSetup fills nothing. The activity is already
        // finishing and has no questions, yet the banner padding has been given a height.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).create().get();
        assertTrue(game.isFinishing());
        assertNull(game.questionList);
        assertTrue(game.adPaddingParams.height > 0);
    }

    @Test
    public void levelFileBecomesTheGrid() throws Exception {
        GameActivity game = BoardSetup.open(1);
        assertEquals("T", game.answerGrid[2][0]); // "h" walks x
        assertEquals("W", game.answerGrid[0][2]); // "v" walks y
        // No answer letter sits at 1,1, so its cell is disabled.
        assertFalse(cell(game, 1, 1).isEnabled());
        assertEquals("CAT", game.answerWord);
        assertEquals("Pet that purrs", game.questionButton.getText().toString());
        // The selected cell gets the colour background, the rest of CAT word_edit, and letters
        // outside the word word_normal.
        assertEquals(game.wordSelectBackground.intValue(), background(cell(game, 0, 0)));
        assertEquals(R.drawable.word_edit, background(cell(game, 1, 0)));
        assertEquals(R.drawable.word_normal, background(cell(game, 0, 1)));
        // The visible keys are exactly CAT's letters, sorted.
        assertEquals("ACT", keys(game));

        // Each shipped level: upper-case answers, crossings agree, every run of 2+ letters is one entry.
        for (int level = 1; level <= 3; level++) {
            // Levels 1 to 3 must exist as assets, or open throws.
            GameActivity g = BoardSetup.open(level);
            Set<String> words = new HashSet<>();
            for (Object o : g.questionList) {
                QuestionEntry q = (QuestionEntry) o;
                assertEquals(q.answer.toUpperCase(), q.answer);
                boolean h = q.direction.equals("h");
                for (int k = 0; k < q.answer.length(); k++) {
                    assertEquals(q.answer.substring(k, k + 1), g.answerGrid[q.row + (h ? k : 0)][q.col + (h ? 0 : k)]);
                }
                // A key such as 0,0h3 for CAT: start cell, direction and length.
                words.add(q.row + "," + q.col + q.direction + q.answer.length());
            }
            for (int x = 0; x < 12; x++) {
                for (int y = 0; y < 12; y++) {
                    for (String dir : new String[]{"h", "v"}) {
                        // dx and dy step along the direction. len counts letters only from a cell
                        // whose previous cell is empty, so it stays 0 inside a run.
                        int dx = dir.equals("h") ? 1 : 0, dy = 1 - dx, len = 0;
                        while (!letter(g, x - dx, y - dy) && letter(g, x + len * dx, y + len * dy)) len++;
                        // Every run of two or more letters must match a clue: COW gives 0,0v3,
                        // while A at 1,0 scanned in v gives len 1, which is allowed.
                        assertTrue("level " + level, len < 2 || words.contains(x + "," + y + dir + len));
                    }
                }
            }
        }
    }

    @Test
    public void cellTapPicksDirectionWordQuestionAndKeys() throws Exception {
        GameActivity game = BoardSetup.open(1);
        cell(game, 2, 1).performClick(); // letters only above and below: TEA
        assertEquals("Hot drink made from leaves", game.questionButton.getText().toString());
        assertEquals("AET", keys(game));
        // The A below E turns word_edit, E gets the selected background, and the A of CAT at 1,0
        // falls back to word_normal.
        assertEquals(R.drawable.word_edit, background(cell(game, 2, 2)));
        assertEquals(game.wordSelectBackground.intValue(), background(cell(game, 2, 1)));
        assertEquals(R.drawable.word_normal, background(cell(game, 1, 0)));

        cell(game, 2, 2).performClick(); // crossing cell: the first tap keeps the direction
        assertEquals("TEA", game.answerWord);
        cell(game, 2, 2).performClick(); // the second flips it
        assertEquals("WHAT", game.answerWord);
        assertEquals("Question word asking about a thing", game.questionButton.getText().toString());
        // WHAT's keys are A, H, T and W, sorted.
        assertEquals("AHTW", keys(game));

        game.useOrientation = false; // metode_orient off: a crossing cell flips on the first tap
        // 0,2 is the W where COW and WHAT cross; since the current word is WHAT, one tap turns it
        // to COW.
        cell(game, 0, 2).performClick();
        assertEquals("COW", game.answerWord);
    }

    @Test
    public void lettersCompleteTheWordAndTheCrossingWord() throws Exception {
        GameActivity game = BoardSetup.open(1);
        // Typing C at 0,0 moves the cursor along CAT to 1,0.
        typeLetter(game, "C");
        assertEquals(1, game.currentRow);
        assertEquals("C", cell(game, 0, 0).getText().toString());
        typeLetter(game, "A");
        // Completing CAT marks its cells in revealedGrid, plays the right sound and, with auto
        // next on, moves to COW.
        typeLetter(game, "T");
        assertEquals("C", game.revealedGrid[0][0]);
        assertEquals("T", game.revealedGrid[2][0]);
        assertEquals(R.raw.right, shadowOf(SoundPlayer.player).getSourceResId());
        assertEquals("COW", game.answerWord); // auto next: the next open word, cursor at its start
        assertEquals(0, game.currentCol);

        cell(game, 0, 1).performClick();
        // O alone leaves COW unfinished, so nothing is revealed.
        typeLetter(game, "O");
        assertEquals("", game.revealedGrid[0][1]);
        cell(game, 0, 2).performClick();
        cell(game, 0, 2).performClick(); // WHAT
        typeLetter(game, "W"); // finishes COW across WHAT
        // W completes COW, which reveals O and W and paints the solved O with highlightColor. WHAT
        // still lacks H, so H stays unrevealed and the cursor moves to it at 1,2.
        assertEquals("O", game.revealedGrid[0][1]);
        assertEquals("W", game.revealedGrid[0][2]);
        assertEquals(game.highlightColor.intValue(), background(cell(game, 0, 1)));
        assertEquals("", game.revealedGrid[1][2]);
        assertEquals(1, game.currentRow);
    }

    @Test
    public void skipFilledAndAutoNextEmptyMoveTheCursor() throws Exception {
        // Stored with commit before open, so BoardSetup reads both flags.
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).edit()
                .putBoolean("skip", true).putBoolean("auto_next_empty", true).commit();
        GameActivity game = BoardSetup.open(1);
        cell(game, 1, 0).performClick();
        game.findViewById(R.id.button_icon_help).performClick(); // A locked
        cell(game, 0, 0).performClick();
        typeLetter(game, "C");
        assertEquals(2, game.currentRow); // past the locked A
        // T finishes CAT. Because C at 0,0 is already typed, auto_next_empty puts the cursor on
        // COW's first empty cell, 0,1.
        typeLetter(game, "T");
        assertEquals("COW", game.answerWord);
        assertEquals(0, game.currentRow);
        assertEquals(1, game.currentCol); // the first empty cell of COW, not its start
    }

    @Test
    public void backspaceClearsAnOpenCellAndKeepsALockedOne() throws Exception {
        GameActivity game = BoardSetup.open(1);
        View backspace = game.findViewById(R.id.button_icon_backspace);
        game.findViewById(R.id.button_icon_help).performClick(); // C locked, cursor on 1,0
        typeLetter(game, "A");
        cell(game, 1, 0).performClick();
        // Backspace on a typed letter clears it and steps back to 0,0.
        backspace.performClick();
        assertEquals("", game.playerGrid[1][0]);
        assertEquals("", cell(game, 1, 0).getText().toString());
        assertEquals(0, game.currentRow);
        // On the revealed C nothing changes: the letter and the cursor both stay.
        backspace.performClick();
        assertEquals("C", game.playerGrid[0][0]);
        assertEquals(0, game.currentRow);
    }

    @Test
    public void helpRevealsALetterForThreePoints() throws Exception {
        GameActivity game = BoardSetup.open(1);
        // Help reveals the first cell of the current word, C at 0,0, and moves the cursor on.
        game.findViewById(R.id.button_icon_help).performClick();
        assertEquals("C", game.revealedGrid[0][0]);
        assertEquals("C", cell(game, 0, 0).getText().toString());
        assertEquals(1, game.currentRow);
        assertEquals(14, game.helpCount.intValue());
        assertEquals(3, game.helpUsed.intValue());
        assertEquals("14", BoardSetup.help(game).getText().toString());
        // The score takes helpUsed from the eleven letter cells: 800 / 11 is 72 with integer
        // division.
        game.calculateScore();
        assertEquals(72, game.scorePercent.intValue()); // (11 - 3) * 100 / 11 letter cells
    }

    @Test
    public void askAFriendSharesTheQuestionAndAnswerLength() throws Exception {
        GameActivity game = BoardSetup.open(1);
        game.findViewById(R.id.button_icon_friend).performClick();
        // The share goes out as a chooser that wraps the send intent.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text carries the current clue and its answer length, 3 for CAT.
        assertTrue(text, text.contains("Question : Pet that purrs") && text.contains("Answer consist of 3 characters"));
    }

    @Test
    public void howToAndQuestionDialogs() throws Exception {
        GameActivity game = BoardSetup.open(1);
        game.howToText.performClick();
        assertDialog("How To Play", "3 points per help character");
        // The question dialog shows the clue of the word just tapped, TEA.
        cell(game, 2, 1).performClick();
        game.questionButton.performClick();
        assertDialog("Question", "Hot drink made from leaves");
    }

    @Test
    public void winScoresUnlocksStoresAndOffersNextAndReturn() throws Exception {
        GameActivity game = BoardSetup.open(1);
        // Every cell except 0,0 holds its answer, so only C is missing.
        fillAllButFirstCell(game);
        // Pausing a partly filled board writes one history row for level 1.
        BoardSetup.controller.pause().resume();
        assertEquals(1L, count(game, "history_table"));
        game.findViewById(R.id.button_icon_help).performClick(); // the last letter
        // The win unlocks level 2, stores score 72 (3 points used over 11 cells) and deletes the
        // saved progress.
        assertEquals(2, GameUtils.getLastLevel(game).intValue());
        assertEquals("72", DatabaseUtils.stringForQuery(game.dbHelper.getReadableDatabase(), "select NILAI from game_table where ID = 1", null));
        assertEquals(0L, count(game, "history_table"));
        assertEquals(R.raw.win, shadowOf(SoundPlayer.player).getSourceResId());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        BoardSetup.controller.pause(); // a solved board saves nothing
        assertEquals(0L, count(game, "history_table"));

        shadowOf(game).resetIsFinishing(); // the package check's finish()
        // Next starts level 2 and leaves this screen running.
        clickButton(dialog, "Next");
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("KEY_LEVEL", 0));
        assertFalse(game.isFinishing());
        // Return finishes the screen.
        clickButton(dialog, "Return");
        assertTrue(game.isFinishing());
        shadowOf(game).resetIsFinishing();
        // Level 260 is the last level.
        game.levelNumber = GameUtils.getLevelCount();
        clickButton(dialog, "Next"); // at the last level Next only finishes
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void pauseSavesTheRowThatOpeningReadsBack() throws Exception {
        GameActivity game = BoardSetup.open(1);
        BoardSetup.controller.pause().resume(); // empty grid: nothing saved
        assertEquals(0L, count(game, "history_table"));
        // One help and one typed A give a board worth saving.
        game.findViewById(R.id.button_icon_help).performClick();
        typeLetter(game, "A");
        BoardSetup.controller.pause();
        // Columns are read by position, as DatabaseHelper creates them: 1 is playerGrid as Gson
        // JSON, 2 is helpCount, 3 is helpUsed and 4 is revealedGrid.
        try (Cursor c = game.dbHelper.getReadableDatabase().rawQuery("select * from history_table where ID = 1", null)) {
            assertEquals(1, c.getCount());
            c.moveToNext();
            Gson gson = new Gson();
            assertArrayEquals(game.playerGrid, gson.fromJson(c.getString(1), String[][].class));
            assertEquals("A", game.playerGrid[1][0]);
            assertEquals(14, Integer.parseInt(c.getString(2)));
            assertEquals(3, Integer.parseInt(c.getString(3)));
            assertArrayEquals(game.revealedGrid, gson.fromJson(c.getString(4), String[][].class));
        }
    }

    private static boolean letter(GameActivity game, int x, int y) {
        // Cells outside the grid count as empty, so scans may step one cell past any edge.
        return x >= 0 && y >= 0 && x < 12 && y < 12 && !game.answerGrid[x][y].equals("");
    }

    private static int background(View view) {
        // The drawable resource the view's background was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The letters of the visible keys, sorted. */
    private static String keys(GameActivity game) {
        return Arrays.stream(game.keyboardButtons).filter(key -> key.getVisibility() == View.VISIBLE)
                .map(key -> key.getText().toString()).sorted().collect(Collectors.joining());
    }

    private static void fillAllButFirstCell(GameActivity game) {
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 12; y++) {
                // x + y > 0 skips only 0,0.
                if (x + y > 0) game.playerGrid[x][y] = game.answerGrid[x][y];
            }
        }
    }

    private static long count(GameActivity game, String table) {
        // Counts only rows for level 1.
        return DatabaseUtils.queryNumEntries(game.dbHelper.getReadableDatabase(), table, "ID = 1");
    }

    private static void assertDialog(String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The newest dialog must be open, with exactly this title and a message containing the
        // given text.
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(message));
    }

    /** The win dialog's layout is random: find the button by its text, whichever slot it is in. */
    private static void clickButton(AlertDialog dialog, String text) {
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(text)) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
