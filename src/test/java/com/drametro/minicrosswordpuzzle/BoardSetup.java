/*
 * Test helper that opens a level board field by field: settings from "Data", click listeners, the
 * level asset parsed into questionList and answerGrid, then the grid buttons, keyboard and
 * counters. open must run before the other helpers, which read the GameActivity it returns. It
 * replaces controller each time, so pause and resume act on the newest board.
 */
package com.drametro.minicrosswordpuzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import puzzle.QuestionEntry;
import util.GameUtils;

/**
 * Builds GameActivity as the program does (its package check finishes it), then sets up what the
 * check's body sets up, from the shipped level file, so that tests begin behind the check.
 */
final class BoardSetup {

    /** The controller of the board opened last, to pause or resume it. */
    static ActivityController<GameActivity> controller;

    static GameActivity open(int level) throws Exception {
        // Gives every MediaPlayer source a 100 ms duration and no preparation delay, so sounds the
        // game starts can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("KEY_LEVEL", level);
        // Only create() runs here; each test drives later lifecycle steps through controller.
        controller = Robolectric.buildActivity(GameActivity.class, intent).create();
        GameActivity game = controller.get();

        // Mode 0 is MODE_PRIVATE. Each flag takes the default shown unless a test stored it before
        // calling open, as skipFilledAndAutoNextEmptyMoveTheCursor does.
        SharedPreferences settings = game.getSharedPreferences("Data", 0);
        // Keys and the selected cell share the background of the chosen colour.
        game.keyboardBackground = GameUtils.getSelectBackground(game);
        game.wordSelectBackground = GameUtils.getSelectBackground(game);
        game.highlightColor = R.drawable.color_select_1x;
        game.skipFilled = settings.getBoolean("skip", false);
        game.useOrientation = settings.getBoolean("metode_orient", true);
        game.autoNext = settings.getBoolean("auto_next", true);
        game.autoNextEmpty = settings.getBoolean("auto_next_empty", false);
        game.easyKeyboard = settings.getBoolean("easy_keyboard", true);

        game.howToText = game.findViewById(R.id.txtHowTo);
        game.howToText.setOnClickListener(game);
        // The four toolbar icons all route their clicks to the activity's own onClick.
        for (int id : new int[]{R.id.button_icon_friend, R.id.button_icon_backspace, R.id.button_icon_help, R.id.button_icon_ads}) {
            game.findViewById(id).setOnClickListener(game);
        }

        // Twenty levels a page: level 20 gives 39 / 20 = 1 and level 21 gives 40 / 20 = 2.
        int page = (level + 19) / 20;
        String json;
        // Level 1 reads asset 1/0001.json, with the level zero-padded to four digits.
        try (InputStream in = game.getAssets().open(page + "/" + String.format("%04d", level) + ".json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject file = new JSONObject(json);
        game.translation = file.getString("translate");
        game.questionList = new ArrayList();
        JSONArray questions = file.getJSONArray("questions");
        // Clues keep the file's order; x becomes row and y becomes col.
        for (int t = 0; t < questions.length(); t++) {
            JSONObject q = questions.getJSONObject(t);
            game.questionList.add(new QuestionEntry(q.getString("question"), q.getString("answer"), q.getString("o"), q.getInt("x"), q.getInt("y")));
        }
        // The empty string marks a blank square, so all three grids are reset before any answer
        // letter is written.
        for (int i = 0; i < game.gridSize; i++) {
            for (int p = 0; p < game.gridSize; p++) {
                game.answerGrid[i][p] = "";
                game.playerGrid[i][p] = "";
                game.revealedGrid[i][p] = "";
            }
        }
        // The first clue becomes the selected word, with the cursor on its first cell.
        QuestionEntry first = (QuestionEntry) game.questionList.get(0);
        game.questionText = first.question;
        game.answerWord = first.answer.toUpperCase();
        game.direction = first.direction;
        game.wordStartRow = game.currentRow = first.row;
        game.wordStartCol = game.currentCol = first.col;
        for (Object entry : game.questionList) {
            QuestionEntry q = (QuestionEntry) entry;
            for (int k = 0; k < q.answer.length(); k++) {
                // "h" advances the first index, so CAT h at 0,0 fills [0][0], [1][0] and [2][0];
                // any other direction advances the second. Crossing clues write the same cell
                // twice, so their letters must agree.
                boolean across = q.direction.equals("h");
                game.answerGrid[q.row + (across ? k : 0)][q.col + (across ? 0 : k)] = Character.toString(q.answer.charAt(k));
            }
        }

        game.questionButton = game.findViewById(R.id.question);
        game.questionButton.setOnClickListener(game);
        game.questionButton.setText(game.formatQuestion(game.questionText));
        for (int i = 0; i < game.gridSize; i++) {
            for (int p = 0; p < game.gridSize; p++) {
                // Ids follow button_ plus two digits each for i and p; i 3, p 11 gives
                // button_0311.
                Button cell = game.findViewById(game.getResources().getIdentifier(
                        String.format("button_%02d%02d", i, p), "id", game.getPackageName()));
                game.gridButtons[i][p] = cell;
                cell.setOnClickListener(game);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, game.cellTextSize);
                // Cells with no answer letter turn black and disabled; letter cells get a space
                // and word_normal.
                if (game.answerGrid[i][p].equals("")) {
                    cell.setBackgroundColor(Color.BLACK);
                    cell.setEnabled(false);
                } else {
                    cell.setText(" ");
                    cell.setBackgroundResource(R.drawable.word_normal);
                }
            }
        }
        // The keyboard and the word highlight come after every grid button is found, because they
        // paint cells; the selected cell is painted last, over the highlight.
        game.setupKeyboard(game.answerWord);
        game.highlightWord(game.wordStartRow, game.wordStartCol, game.answerWord);
        game.gridButtons[game.currentRow][game.currentCol].setBackgroundResource(game.wordSelectBackground);

        game.levelValueText = game.findViewById(R.id.txtTTSValue);
        game.helpValueText = game.findViewById(R.id.txtHelpValue);
        game.levelValueText.setText(game.levelNumber.toString());
        game.helpValueText.setText(game.helpCount.toString());
        return game;
    }

    /** Taps the key that carries letter, as a player would. */
    static void typeLetter(GameActivity game, String letter) {
        // The first visible key with that text is clicked; a letter with no visible key fails the
        // test.
        for (Button key : game.keyboardButtons) {
            if (key.getVisibility() == android.view.View.VISIBLE && key.getText().toString().equals(letter)) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /**
     * x is the first grid index and y the second, as in QuestionEntry.
     */
    static Button cell(GameActivity game, int x, int y) {
        return game.gridButtons[x][y];
    }

    static TextView help(GameActivity game) {
        return game.helpValueText;
    }
}
