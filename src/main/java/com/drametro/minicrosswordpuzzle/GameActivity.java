/*
 * Runs one crossword level on a 12 by 12 grid of buttons and keeps three parallel string grids:
 * answerGrid for the solution, playerGrid for entered letters and revealedGrid for letters that
 * are locked in. onCreate loads the level's questions from a JSON asset and writes each answer
 * into answerGrid. It then restores saved progress from history_table and registers this activity
 * as the click listener of every cell, keyboard key and icon. onClick dispatches on the tapped
 * view's tag to select words, type letters, step back, reveal hints, share the question or offer
 * rewarded ads. After each change it calls checkWordComplete, highlightCorrectCells and checkWin,
 * and a win stores the score in game_table. onPause saves unsolved progress, and banner,
 * interstitial and rewarded ads are set up at the end of onCreate.
 */
package com.drametro.minicrosswordpuzzle;

import adrequest.RequestBuilder;

import adlog.AdsLogger;

import ads.BannerDimensions;
import ads.BannerView;
import ads.LoadRequest;
import ads.RequestSettings;

import adsinit.Flags;
import adsinit.InitListener;
import adsinit.InitTask;
import adsinit.SettingManager;
import adsinit.SettingsParcel;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.hv0;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.ue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interstitial.Interstitial;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

import layout.LayoutListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.GameUtils;

import app.puzzle.ui.ActionDialogListener;
import app.puzzle.ui.BannerLoader;
import puzzle.AdsInitListener;
import app.puzzle.ui.InterstitialAdLoadCallback;
import puzzle.QuestionEntry;
import app.puzzle.ui.RewardedAdLoadCallback;

import sound.SoundPlayer;

/**
 * Each grid cell, keyboard key, icon and the two text views register this activity as their
 * listener, so onClick is the single entry point for all touch input.
 */
public class GameActivity extends AppCompatActivity implements View.OnClickListener{
    /** Major variables */
    public final int gridSize = 12;
    /**
     * Starts at gridSize, so keyboardButtons below gets 12 slots; setupKeyboard changes this value
     * while it runs and sets it back to gridSize before returning.
     */
    public int puzzleLength = gridSize;
    /**
     * Indexed [first][second], matching view ids "button_" plus two zero-padded digits for each
     * index; cell [3][11] is found as button_0311 and carries the tag "0311".
     */
    public final Button[][] gridButtons = new Button[gridSize][gridSize];
    /**
     * An empty string marks a black cell; any other entry is one letter of an answer, copied from
     * the JSON text without changing its case.
     */
    public final String[][] answerGrid = new String[gridSize][gridSize];
    /**
     * Letters the player typed plus revealed letters; onCreate replaces the whole array with the
     * Gson-decoded copy when saved progress exists.
     */
    public String[][] playerGrid = new String[gridSize][gridSize];
    /**
     * A non-empty entry locks the cell: keyboard input and backspace leave it alone, and it is
     * painted with highlightColor.
     */
    public String[][] revealedGrid = new String[gridSize][gridSize];

    /**
     * The last tapped cell, key and icon, overwritten on every tap.
     */
    public Button lastTapped;
    /**
     * Bound on every keyboard tap; its text becomes the letter written into playerGrid.
     */
    public Button keyTapped;
    public LinearLayout iconLayout;
    /**
     * Filled by setupKeyboard from the views keyboard_0 to keyboard_11.
     */
    public final Button[] keyboardButtons = new Button[puzzleLength];

    /**
     * Cursor cell that receives the next typed or revealed letter.
     */
    public int currentRow = 0;
    public int currentCol = 0;
    /**
     * Previous cell tapped; a second tap on the same crossing cell flips direction when
     * useOrientation is on.
     */
    public int lastRow = 0;
    public int lastCol = 0;
    /**
     * Question and upper-cased answer of the selected word; answerWord sets how many cells
     * highlightWord and checkWordComplete walk.
     */
    public String questionText = "";
    public String answerWord = "";
    /**
     * "h" walks the first index of the grids (row + i), "v" the second (col + i); the JSON "o"
     * field uses the same two letters.
     */
    public String direction = "h";
    /**
     * Raw list holding QuestionEntry objects, cast back at each use.
     */
    public ArrayList questionList;
    /**
     * First cell of the selected word, found by walking back from the tapped cell until a black
     * cell or the grid edge.
     */
    public int wordStartRow = 0;
    public int wordStartCol = 0;
    /**
     * Hints left; revealCurrentLetter takes one per revealed letter and the value is saved and
     * restored with progress.
     */
    public Integer helpCount = 15;
    /**
     * Points taken off the score: each revealed letter adds 3, and calculateScore subtracts the
     * total from the letter-cell count.
     */
    public Integer helpUsed = 0;
    public Integer levelNumber = 1;
    /**
     * Set by checkWin on every call; onPause saves progress only while this is false.
     */
    public boolean solved = false;


    /** Resize component **/
    public LinearLayout adPaddingLayout;
    /**
     * Layout params of the padding view, whose height onCreate sets to the banner height from
     * getAdSize.
     */
    public ViewGroup.LayoutParams adPaddingParams;
    /**
     * Cell text size, applied in pixels (COMPLEX_UNIT_PX), not scaled sp.
     */
    public int cellTextSize = 30;
    /**
     * Result of calculateScore, written to game_table and shown in the win dialog.
     */
    public Integer scorePercent = 0;
    /**
     * Drawable resource ids, not colours; each is passed to setBackgroundResource.
     */
    public Integer keyboardBackground;
    public Integer highlightColor;
    public Integer wordSelectBackground;
    /**
     * The level's "translate" value, appended to the question in the question dialog, the share
     * text and short question labels.
     */
    public String translation="";

    /** Setting variable */
    public boolean skipFilled = true;
    public boolean useOrientation = true;
    public boolean autoNext = false;
    public boolean autoNextEmpty = false;
    public boolean wordComplete = false;
    public boolean easyKeyboard = true;

    /** Package Check **/
    public String packageHash = "";
    /**
     * Compared with md5Hex of the package name; when they differ onCreate skips the whole game
     * setup and finishes the activity.
     */
    public final String expectedHash = "0177db599ed23029f21c34d2dd7ad0d5";

    public static final int NO_FLAG = 0;

    /** UI Elements **/
    public Button questionButton;
    public TextView levelValueText;
    public TextView helpValueText;
    public TextView howToText;
    public View rootView;

    /** Database **/
    public DatabaseHelper dbHelper;

    /** Ads Object **/
    public BannerView bannerAdView;
    public FrameLayout adViewContainer;
    public final String bannerAdUnit = "ca-app-pub-0000000000000000/0000000001";
    public Interstitial interstitialAd;
    public final String interstitialAdUnit = "ca-app-pub-0000000000000000/0000000002";

    /**
     * Stays null until a rewarded ad has loaded; a null value makes the help and reward icons show
     * the "not accessible yet" dialog instead.
     */
    public gq rewardedAd;
    public final String rewardedAdUnit = "ca-app-pub-0000000000000000/0000000003";


    // ====== MOST IMPORTANT METHODS WHICH CONTROL EVENT ====== //
    @Override
    public void onClick(View v) {

        // A view without a tag makes tagTemp null, and the equals call below then throws, so every
        // view using this listener needs a String tag.
        String tagTemp = (String) v.getTag();

        if (tagTemp.equals("txtHowTo")) {
            // The id check makes sure only the real how-to view, and not another view sharing the
            // tag, opens the rules dialog.
            if (v.getId() == R.id.txtHowTo) {
                YoYo.with(Techniques.Wave).duration(300).playOn(howToText);
                showDialog("How To Play","Click on the white column, the question will appear. If you cannot answer, then use the help of characters , or a reward program, you can also contact your friends. "+
                        "Some rules: "+
                        "1) 1 correct character is worth 1 point. "+
                        "2) If you use the help character then points will be deducted 3 points per help character "+
                        "3) If you use the reward program it will reduce the points by 6 points per view. So use wisely ");
            }
        } else if (tagTemp.equals("question")) {
            if (v.getId() == R.id.question) {
                showDialog("Question", questionText + translation);
            }
        } else if (tagTemp.equals("button_icon")) { // icon button

            // Looked up again by id so the wave animation plays on the icon that was tapped.
            iconLayout = findViewById(v.getId());

            switch (v.getId()){

                // Help Button //
                case R.id.button_icon_help:
                    YoYo.with(Techniques.Wave).duration(300).playOn(iconLayout);
                    // With hints left, the current cell is revealed; with none left, a rewarded ad
                    // is offered if one has loaded.
                    if(helpCount > 0){
                        if (helpCount == -15){

                            // buat pop up // rewarded video
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Reward Ads Program ...");
                            builder.setCancelable(false);
                            builder.setMessage("See this advertisement to get 25 coins ?");
                            builder.setIcon(R.drawable.icon_b_question);
                            builder.setPositiveButton("Yes", new ActionDialogListener(this, 3));
                            builder.setNegativeButton("No", new ActionDialogListener(this, 2));
                            Dialog dialog = builder.create();
                            // The window is kept unfocusable while show() runs so it does not take
                            // focus, the immersive flags are copied to its decor view, and focus
                            // is then allowed again so its buttons respond.
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                        else{
                            revealCurrentLetter();
                        }
                    }else{ // pop up to see rewarded video
                        // All hints are spent, so a reward is the only way to get more help; this
                        // needs a loaded rewarded ad.
                        if (rewardedAd != null) {

                            // buat pop up // rewarded video
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("Reward Ads Program...");
                            builder.setCancelable(false);
                            builder.setMessage("Your all help character has been used. See this advertisement to get 25 coins ?");
                            builder.setIcon(R.drawable.icon_b_question);
                            builder.setPositiveButton("Yes", new ActionDialogListener(this, 7));
                            builder.setNegativeButton("No", new ActionDialogListener(this, 6));
                            Dialog dialog = builder.create();

                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                        } else {
                            Log.d("TAG", "The rewarded ad wasn't loaded yet.");

                            showDialog("Reward Program","Reward program is not accesible yet. Wait a few more moments ");
                        }
                    }

                    break;

                // Button Return //
                case R.id.button_icon_backspace:
                    YoYo.with(Techniques.Wave).duration(300).playOn(iconLayout);
                    // delete putih
                    if(!answerGrid[currentRow][currentCol].equals("")){
                        if(revealedGrid[currentRow][currentCol].equals("")){
                            playerGrid[currentRow][currentCol] = "";
                            highlightWord(wordStartRow, wordStartCol, answerWord);
                            gridButtons[currentRow][currentCol].setText("");
                            gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                        }
                    }
                    // The cursor then steps back one cell along the word whether or not that cell
                    // is locked, e.g. "h" with cursor [4][2] and [3][2] a letter cell moves it to
                    // [3][2].
                    if(direction.equals("h")){

                        // currentRow - 1 is always below gridSize, so this effectively tests that
                        // the cursor is not on row 0 before reading the previous row.
                        if((( (currentRow - 1) < (gridSize)) && ( (currentRow - 1) >= 0 )) ){
                            if(! answerGrid[currentRow - 1][currentCol].equals("")){
                                if( (revealedGrid[currentRow - 1][currentCol]).equals("")){
                                    currentRow -= 1;
                                    highlightWord(wordStartRow, wordStartCol, answerWord);
                                    gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                }else{
                                    currentRow -= 1;
                                    highlightWord(wordStartRow, wordStartCol, answerWord);
                                    gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                }
                            }
                        }

                    }else if(direction.equals("v")){

                        // Same one-cell step back for "v", along the second index; it stops at a
                        // black cell or column 0.
                        if((( (currentCol - 1) < gridSize) && ((currentCol - 1) >= 0) )){
                            if(! answerGrid[currentRow][currentCol - 1].equals("")){
                                if((revealedGrid[currentRow][currentCol - 1]).equals("")){
                                    currentCol -= 1;
                                    highlightWord(wordStartRow, wordStartCol, answerWord);
                                    gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                }else{
                                    currentCol -= 1;
                                    highlightWord(wordStartRow, wordStartCol, answerWord);
                                    gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                }
                            }
                        }

                    }
                    break;

                // Button Friend //
                case R.id.button_icon_friend:
                    YoYo.with(Techniques.Wave).duration(300).playOn(iconLayout);
                    // ask friend
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    // prepare text
                    String msg1 = questionText + translation;

                    // The share text gives the answer length but not the letters, e.g. "Answer
                    // consist of 5 characters".
                    int content_length = answerWord.length();
                    String msg2 = " . Answer consist of " + content_length + " characters" + " . ";
                    String msg3 = "What's the answer ? . #minicrosswordpuzzle ";
                    String msg4 = "Crossword. ";

                    // Store listing link for this app, formed as the details URL plus "?id=" and
                    // the package name.
                    String msg6 = Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", getPackageName())).toString();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Mini Crossword Puzzle");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg4 + "Question : " +  msg1 + msg2 + msg3 + msg6);
                    // A chooser is shown so the user picks the app to share through.
                    startActivity(Intent.createChooser(sendIntent, "Share Using"));

                    break;

                // Button Reward //
                case R.id.button_icon_ads:
                    // Unlike the help icon, this icon offers the rewarded ad at any time, even
                    // while hints remain.
                    YoYo.with(Techniques.Wave).duration(300).playOn(iconLayout);
                    // buat pop Up rewarded video
                    if (rewardedAd != null) {

                        // buat pop up // rewarded video
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Reward Ads Program...");
                        builder.setCancelable(false);
                        builder.setMessage("See this advertisement to get 25 coins ?");
                        builder.setIcon(R.drawable.icon_b_question);
                        builder.setPositiveButton("Yes", new ActionDialogListener(this, 5));
                        builder.setNegativeButton("No", new ActionDialogListener(this, 4));
                        Dialog dialog = builder.create();
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.show();
                        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    } else {
                        Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                        showDialog("Reward Program","Reward program is not accesible yet. Wait a few more moments ");

                    }
                    break;
            }

        } else if (tagTemp.equals("keyboard")) { // keyboard button

            // Looked up by id so the tapped key both animates and supplies its text as the letter.
            keyTapped = findViewById(v.getId());

            //putar animasi
            YoYo.with(Techniques.Wave).duration(300).playOn(keyTapped);

            // 1. keymasukkan
            if(revealedGrid[currentRow][currentCol].equals("")){
                if( ! answerGrid[currentRow][currentCol].equals("")){ // jika grid bukan hitam
                    gridButtons[currentRow][currentCol].setText(keyTapped.getText());
                    playerGrid[currentRow][currentCol] = (String) keyTapped.getText();
                }
            }
            else{
                //putar animasi
                YoYo.with(Techniques.Wave).duration(700).playOn(gridButtons[currentRow][currentCol]);
            }

            // checkWordComplete may lock the selected word, so highlightCorrectCells must run
            // after it to repaint every locked cell.
            checkWordComplete();
            highlightCorrectCells();

            // berpindah posisi sementara untuk berpindah ke posisi awal
            int possibleRow = currentRow;
            int possibleCol = currentCol;
            String possibleDirection;

            if(direction.equals("h")){
                for(int p = currentCol; p >= 0; p--){
                    if(p - 1 >= 0){
                        if(answerGrid[currentRow][p - 1].equals("")){
                            possibleCol = p;
                            break;
                        }
                    }else{
                        possibleCol = p;
                    }
                }
                // The crossing word always runs the other way from the selected one.
                possibleDirection = "v";

            }else if(direction.equals("v")){
                for(int p = currentRow; p >= 0; p--){
                    if(p - 1 >= 0){
                        if(answerGrid[p - 1][currentCol].equals("")){
                            possibleRow = p;
                            break;
                        }
                    }else{
                        possibleRow = p;
                    }
                }
                possibleDirection = "h";

            }else{
                possibleDirection = "v";
                possibleRow = 0;
                possibleCol = 0;
            }
            // Stays empty when no question starts at that cell in that direction, and the crossing
            // check below is then skipped.
            String possibleAnswer = "";
            for(int f = 0; f < questionList.size(); f++){

                // Simpan data petunjuknya terlebih dahulu
                String answerDirectionTemp = (((QuestionEntry) questionList.get(f)).direction);
                int rowTemp = (((QuestionEntry) questionList.get(f)).row);
                int colTemp = (((QuestionEntry) questionList.get(f)).col);

                if(possibleRow == rowTemp){
                    if(possibleCol == colTemp){
                        if(answerDirectionTemp.equals(possibleDirection)){
                            possibleAnswer = (((QuestionEntry) questionList.get(f)).answer);
                            break;
                        }
                    }
                }

            }

            // mark the crossing word once all of its letters are filled in
            if(!possibleAnswer.equals("")){
                // The crossing word counts as filled only when every cell matches the answer text
                // exactly, so a wrong or empty cell stops the check.
                boolean wordFill = true;
                Integer row = possibleRow;
                Integer col = possibleCol;
                for(int q = 0; q < possibleAnswer.length(); q++){
                    if(possibleDirection.equals("h")){
                        if(! playerGrid[row + q][col].equals(Character.toString(possibleAnswer.charAt(q))) ){
                            wordFill = false;
                            break;
                        }
                    }else if(possibleDirection.equals("v")){
                        if(! playerGrid[row][col + q].equals(Character.toString(possibleAnswer.charAt(q)))){
                            wordFill = false;
                            break;
                        }
                    }
                }

                // A filled crossing word is locked letter by letter and painted with
                // highlightColor, just like a completed selected word.
                if(wordFill){
                    for(int q = 0; q < possibleAnswer.length(); q++){
                        if(possibleDirection.equals("h")){
                            revealedGrid[row + q][col] = playerGrid[row + q][col]; // copy letters into the revealed grid
                            gridButtons[row + q][col].setBackgroundResource(highlightColor);
                            //putar animasi
                            YoYo.with(Techniques.Wave).duration(300).playOn(gridButtons[row + q][col]);
                        }else if(possibleDirection.equals("v")){
                            revealedGrid[row][col + q] = playerGrid[row][col + q];
                            gridButtons[row][col + q].setBackgroundResource(highlightColor);
                            //putar animasi
                            YoYo.with(Techniques.Wave).duration(300).playOn(gridButtons[row][col + q]);
                        }
                    }

                    // play sound
                    if(skipFilled){
                        // The current clip is stopped before SoundPlayer.player is replaced. The
                        // "right" sound here plays only when skipFilled is on and sound_right,
                        // which defaults to true, is set.
                        SoundPlayer.stop();
                        SharedPreferences settings = getSharedPreferences("Data", Context.MODE_PRIVATE);
                        Boolean soundRight = settings.getBoolean("sound_right", true);
                        if(soundRight){
                            SoundPlayer.player = MediaPlayer.create(this, R.raw.right);
                            SoundPlayer.player.start();
                        }
                    }

                }
            }

            // check for win
            checkWin();

            // pindah ke depan kotak di depan (horizontal)
            if(direction.equals("h")){
                // With skipFilled the cursor jumps forward past locked cells to the next unlocked
                // one; for example, [3][5] locked and [4][5] open moves the cursor from [2][5] to
                // [4][5].
                if(skipFilled){
                    // search for empty grid
                    if(skipFilled){
                        int rowNormal = currentRow;
                        // The scan stops at the first black cell or the grid edge, so the cursor
                        // never leaves the word; if every later cell is locked it stays put.
                        for(int p = rowNormal; (p >= 0) && (p < gridSize); p++){
                            if( (( (p + 1) < gridSize) && ( (p + 1) >= 0 )) ){
                                if(! answerGrid[p + 1][currentCol].equals("")){

                                    if(revealedGrid[p + 1][currentCol].equals("")){
                                        rowNormal = p + 1;
                                        highlightWord(wordStartRow, wordStartCol, answerWord);
                                        currentRow = rowNormal;
                                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                        break;
                                    }
                                }else{
                                    break;
                                }
                            }


                        }

                    }

                }else{
                    // Without skipFilled the cursor moves exactly one cell forward, onto locked
                    // cells too, and stays when the next cell is black or off the grid.
                    if((( (currentRow + 1) < gridSize) && ( (currentRow + 1) >= 0 ) )){
                        if(!answerGrid[currentRow + 1][currentCol].equals("")){

                            highlightWord(wordStartRow, wordStartCol, answerWord);
                            currentRow += 1;
                            gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);

                        }
                    }
                }

            }else if(direction.equals("v")){
                if(skipFilled){
                    // search for empty grid
                    if(skipFilled){
                        int colNormal = currentCol;
                        // Same forward scan for "v", along the second index.
                        for(int p = colNormal; (p >= 0) && (p < gridSize); p++){
                            if( (( (p + 1) < gridSize) && ( (p + 1) >= 0 ))){
                                if(! answerGrid[currentRow][p + 1].equals("")){

                                    if(revealedGrid[currentRow][p + 1].equals("")){
                                        colNormal = p + 1;
                                        highlightWord(wordStartRow, wordStartCol, answerWord);
                                        currentCol = colNormal;
                                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                                        break;
                                    }
                                }else{
                                    break;
                                }
                            }

                        }

                    }

                }else{
                    // One-cell forward step for "v" without skipFilled.
                    if((( (currentCol + 1) < gridSize) && ((currentCol + 1) >= 0) )){
                        if(!answerGrid[currentRow][currentCol + 1].equals("")){
                            highlightWord(wordStartRow, wordStartCol, answerWord);
                            currentCol += 1;

                            gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);

                        }

                    }

                }

            }


            // pindah sel ke bawahnya
            if(autoNext){
                // Runs only once the selected word is complete; it searches for the next empty
                // letter cell to jump to.
                if(wordComplete){
                    int gridCurrentRow = 0;
                    int gridCurrentCol = 0;

                    boolean gotIt = false;
                    // mencari ke kanan
                    for(int w = wordStartCol; w < gridSize; w++){
                        if(!gotIt){
                            for(int k = 0; k < gridSize; k++){
                                if(! answerGrid[k][w].equals("")){
                                    if(playerGrid[k][w].equals("")){
                                        gridCurrentRow = k;
                                        gridCurrentCol = w;
                                        gotIt = true;
                                        break;
                                    }
                                }
                            }
                        }

                    }

                    // mencari ke bawah
                    if(!gotIt){
                        // If nothing is empty to the right, the whole grid is scanned from column
                        // 0. When no empty cell exists at all, both values stay 0 and cell [0][0]
                        // is used if it is a letter cell.
                        for(int w = 0; w < gridSize; w++){
                            if(!gotIt){
                                for(int k = 0; k < gridSize; k++){
                                    if(! answerGrid[k][w].equals("")){
                                        if(playerGrid[k][w].equals("")){
                                            gridCurrentRow = k;
                                            gridCurrentCol = w;
                                            gotIt = true;
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // pindah ke sel
                    if(! answerGrid[gridCurrentRow][gridCurrentCol].equals("")){
                        // performClick runs onClick again with that cell's tag, which selects the
                        // word through it and sets wordStartRow/Col; the cursor is then moved to
                        // that word's start.
                        gridButtons[gridCurrentRow][gridCurrentCol].performClick();
                        highlightWord(wordStartRow, wordStartCol, answerWord);
                        gridButtons[wordStartRow][wordStartCol].setBackgroundResource(wordSelectBackground);
                        currentRow = wordStartRow;
                        currentCol = wordStartCol;

                        // With autoNextEmpty the cursor moves on from the word start to the first
                        // empty cell of the new word, instead of staying on the start cell.
                        if(autoNextEmpty){
                            if(revealedGrid[currentRow][currentCol].equals("")){
                                gridButtons[currentRow][currentCol].setBackgroundResource(R.drawable.word_edit);
                            }else{
                                gridButtons[currentRow][currentCol].setBackgroundResource(R.drawable.word_select_right);
                            }

                            // mencari ke kanan
                            for(int w = 0; w < answerWord.length(); w++){
                                if(direction.equals("h")){ // horizontal
                                    if(! answerGrid[currentRow + w][currentCol].equals("")){
                                        if(playerGrid[currentRow + w][currentCol].equals("")){
                                            gridCurrentRow = currentRow + w;
                                            gridCurrentCol = currentCol;
                                            break;
                                        }
                                    }

                                }else if(direction.equals("v")){ // vertical
                                    if(! answerGrid[currentRow][currentCol + w].equals("")){
                                        if(playerGrid[currentRow][currentCol + w].equals("")){
                                            gridCurrentCol = currentCol + w;
                                            gridCurrentRow = currentRow;
                                            break;
                                        }
                                    }
                                }
                            }

                            if(! answerGrid[gridCurrentRow][gridCurrentCol].equals("")){
                                gridButtons[gridCurrentRow][gridCurrentCol].setBackgroundResource(wordSelectBackground);
                                currentRow = gridCurrentRow;
                                currentCol = gridCurrentCol;
                            }

                        }
                    }
                }
            }


        } else { // button tulisan

            // Tags other than the keyboard and icon tags land here; a grid cell's tag holds two
            // digits for each index.
            lastTapped = findViewById(v.getId());
            lastTapped.setBackgroundResource(wordSelectBackground);
            // A four-character tag such as "0311" means cell [3][11]; other tags only get the
            // background change above.
            if(tagTemp.length() == 4){

                int row = Integer.parseInt(tagTemp.substring(0, 2));
                int col = Integer.parseInt(tagTemp.substring(2, 4));

                currentRow = row;
                currentCol = col;
                String freeHorizontal = "", freeVertical = "";

                // A letter neighbour along the first index sets freeHorizontal and one along the
                // second sets freeVertical; the h1/h2 and v1/v2 values are only tested for being
                // non-empty.
                if( (row - 1 < gridSize) && (row - 1 >= 0) ){
                    if(! answerGrid[row - 1][col].equals("")){
                        freeHorizontal = "h1";
                    }
                }

                if( (row + 1 < gridSize) && (row + 1 >= 0) ){
                    if(! answerGrid[row + 1][col].equals("")){
                        freeHorizontal = "h2";
                    }
                }

                if ( (col - 1 < gridSize) && (col - 1 >= 0) ){
                    if(! answerGrid[row][col - 1].equals("")){
                        freeVertical = "v1";
                    }
                }

                if ( (col + 1 < gridSize) && (col + 1 >= 0) ){
                    if(! answerGrid[row][col + 1].equals("")){
                        freeVertical = "v2";
                    }
                }


                // A crossing cell has both kinds of neighbour. With useOrientation the direction
                // flips only when the same cell is tapped twice in a row; without it, it flips on
                // every tap.
                if(!freeHorizontal.equals("") && !freeVertical.equals("")){
                    if(useOrientation){ // mengikuti arah sebelumnya
                        if(lastRow == row){
                            if(lastCol == col){
                                if(direction.equals("h")){
                                    direction = "v";
                                }else{
                                    direction = "h";
                                }
                            }
                        }
                    }else{

                        if(direction.equals("h")){
                            direction = "v";
                        }else{
                            direction = "h";
                        }
                    }

                }else if(!freeHorizontal.equals("")){ // kosong h
                    direction = "h";

                }else if(!freeVertical.equals("")){   // kosong v
                    direction = "v";

                }

                // Walks back from the tapped cell to the start of the word in the chosen
                // direction, stopping after a black cell or at index 0.
                int brow = 0;
                int bcol = 0;


                if(direction.equals("h")){

                    brow = 0;
                    bcol = col;
                    for(int p = row; p >= 0; p--){
                        if(p - 1 >= 0){
                            if(answerGrid[p - 1][col].equals("")){
                                brow = p;
                                bcol = col;
                                break;
                            }
                        }else{
                            brow = p;
                            bcol = col;
                        }
                    }
                }else if(direction.equals("v")){

                    brow = row;
                    bcol = 0;
                    for(int p = col; p>=0; p--){
                        if(p - 1 >= 0){
                            if(answerGrid[row][p - 1].equals("")){
                                brow = row;
                                bcol = p;
                                break;
                            }
                        }else{
                            brow = row;
                            bcol = p;
                        }
                    }
                }


                gridButtons[brow][bcol].setBackgroundColor( Color.MAGENTA );
                wordStartRow = brow;
                wordStartCol = bcol;


                String answerTemp = "";
                String directionTemp;
                String questionTemp;
                int rowTemp = 0;
                int colTemp = 0;
                // Finds the question whose start cell and direction match the walked-back start;
                // on a match the question text and upper-cased answer become current.
                for(int f = 0; f < questionList.size(); f++){

                    // Simpan data petunjuknya terlebih dahulu
                    questionTemp = ((QuestionEntry) questionList.get(f)).question;
                    answerTemp = (((QuestionEntry) questionList.get(f)).answer);
                    directionTemp = (((QuestionEntry) questionList.get(f)).direction);
                    rowTemp = (((QuestionEntry) questionList.get(f)).row);
                    colTemp = (((QuestionEntry) questionList.get(f)).col);

                    if(brow == rowTemp){
                        if(bcol == colTemp){
                            if(directionTemp.equals(direction)){

                                questionText = questionTemp;
                                answerWord = answerTemp.toUpperCase();

                                break;
                            }
                        }
                    }


                }

                // change all color to white
                for(int z1 = 0; z1 < gridSize; z1++){
                    for(int z2 = 0; z2 < gridSize; z2++){
                        if(!answerGrid[z1][z2].equals("")){

                            gridButtons[z1][z2].setBackgroundResource(R.drawable.word_normal);

                        }
                    }
                }

                // show the question
                questionButton.setText(formatQuestion(questionText));

                // highlight correct word
                highlightCorrectCells();

                // highlight current word
                highlightWord(brow, bcol, answerTemp);

                // highlight selected button
                gridButtons[row][col].setBackgroundResource(wordSelectBackground);

                // change button alphabet
                setupKeyboard(answerWord);


                // Recorded after the direction choice so the next tap can tell whether the same
                // cell was tapped again.
                lastRow = row;
                lastCol = col;

            }
        }
    }

    /**
     * Copies the solution letter into both playerGrid and revealedGrid, then charges one hint and
     * 3 score points. A letter cell that is already locked costs nothing and only the cursor
     * moves.
     */
    public final void revealCurrentLetter() {
        if(!answerGrid[currentRow][currentCol].equals("")){
            if(revealedGrid[currentRow][currentCol].equals("")){
                playerGrid[currentRow][currentCol] = answerGrid[currentRow][currentCol];
                revealedGrid[currentRow][currentCol] = answerGrid[currentRow][currentCol];

                highlightWord(wordStartRow, wordStartCol, answerWord);
                gridButtons[currentRow][currentCol].setText(answerGrid[currentRow][currentCol]);
                gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                helpCount -= 1;
                helpUsed += 3;
            }
        }

        // The cursor then steps one cell forward whether or not the next cell is locked, and stays
        // when that cell is black or off the grid.
        if(direction.equals("h")){
            if((( (currentRow + 1) < gridSize) && ((currentRow + 1) >= 0)) ){
                if(!answerGrid[currentRow + 1][currentCol].equals("")){
                    if((revealedGrid[currentRow + 1][currentCol]).equals("")){
                        currentRow += 1;
                        highlightWord(wordStartRow, wordStartCol, answerWord);
                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                    }else{
                        currentRow += 1;
                        highlightWord(wordStartRow, wordStartCol, answerWord);
                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                    }
                }
            }

        }else if(direction.equals("v")){

            if((( (currentCol + 1) < gridSize) && ((currentCol + 1) >= 0) )){
                if(!answerGrid[currentRow][currentCol + 1].equals("")){
                    if((revealedGrid[currentRow][currentCol + 1]).equals("")){
                        currentCol += 1;
                        highlightWord(wordStartRow, wordStartCol, answerWord);
                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                    }else{
                        currentCol += 1;
                        highlightWord(wordStartRow, wordStartCol, answerWord);
                        gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
                    }
                }
            }

        }

        // update hint value
        helpValueText.setText(helpCount.toString());

        // A hint can finish the word or the puzzle, so both checks run after the reveal.
        checkWordComplete();
        // check for win
        checkWin();

    }

    /**
     * Builds a view intent for the store page of this package, "<URL>?id=<package>", with flags
     * that open it as a separate task entry kept out of history.
     */
    public final Intent buildStoreIntent(String URL_PLAY_STORE){
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", URL_PLAY_STORE,this.getPackageName()))
        ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    }

    // OnCreate
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the layout is inflated, listeners are attached, the level is loaded
        // and the grid painted, saved progress is applied on top, and ads are started last.
        super.onCreate(savedInstanceState);

        // use layout for 12 x 12
        setContentView(R.layout.activity_game);

        // Package check
        packageHash = md5Hex(this.getPackageName().toString());


        // Database
        dbHelper = new DatabaseHelper(this, 1);

        Intent previousIntent = getIntent();
        // Level number passed by the caller as the int extra "KEY_LEVEL", or 1 when it is missing.
        levelNumber = previousIntent.getIntExtra("KEY_LEVEL", 1);

        if(packageHash.equals(expectedHash)){ //// program utama
            // DATA
            currentRow = 0;
            currentCol = 0;
            lastRow = 0;
            lastCol = 0;
            questionText = "";
            answerWord = "";
            direction = "h";
            wordStartRow = 0;
            wordStartCol = 0;
            helpCount = 15;
            helpUsed = 0;
            solved = false;
            cellTextSize = 30;  // 30 default
            scorePercent = 0;
            keyboardBackground = GameUtils.getSelectBackground(this);

            // ----- SELECT COLOR FOR HIGHLIGHT (SQUARE ANSWER)------//
            SharedPreferences settings = getSharedPreferences("Data", Context.MODE_PRIVATE);
            // Saved colour choices 1 to 6 map to the matching drawables; any other value falls
            // back to color_select_1.
            int index = settings.getInt("index_color", 1);

            switch(index){
                case 1:
                    highlightColor = R.drawable.color_select_1x;
                    break;
                case 2:
                    highlightColor = R.drawable.color_select_2x;
                    break;
                case 3:
                    highlightColor = R.drawable.color_select_3x;
                    break;
                case 4:
                    highlightColor = R.drawable.color_select_4x;
                    break;
                case 5:
                    highlightColor = R.drawable.color_select_5x;
                    break;
                case 6:
                    highlightColor = R.drawable.color_select_6x;
                    break;
                default:
                    highlightColor = R.drawable.color_select_1;
                    break;

            }
            // ----- GET WORD COLOR FOR SELECTION (CURRENT SQUARE)------//
            wordSelectBackground = GameUtils.getSelectBackground(this);

            // ----- SETTING/OPTIONS ------//
            settings = getSharedPreferences("Data", Context.MODE_PRIVATE);
            // Preference defaults: skipping filled cells off, tap-twice orientation on, auto-next
            // on, jump-to-empty off, easy keyboard on.
            skipFilled = settings.getBoolean("skip", false);
            useOrientation = settings.getBoolean("metode_orient", true);
            autoNext = settings.getBoolean("auto_next", true);
            autoNextEmpty = settings.getBoolean("auto_next_empty", false);
            easyKeyboard = settings.getBoolean("easy_keyboard", true);

            // -- listener TextView (How to play) -- //
            howToText= findViewById(R.id.txtHowTo);
            howToText.setOnClickListener(this);

            // -- icon button listener -- //
            View b_object;
            b_object = findViewById(R.id.button_icon_friend);  // found by ID in activity_game.xml
            b_object.setBackgroundResource(R.drawable.word_edit);
            b_object.setOnClickListener(this);

            b_object = findViewById(R.id.button_icon_backspace);
            b_object.setBackgroundResource(R.drawable.word_edit);
            b_object.setOnClickListener(this);

            b_object = findViewById(R.id.button_icon_help);
            b_object.setBackgroundResource(R.drawable.word_edit);
            b_object.setOnClickListener(this);

            b_object = findViewById(R.id.button_icon_ads);
            b_object.setBackgroundResource(R.drawable.word_edit);
            b_object.setOnClickListener(this);

            // ----------- GET STRUCTURE GRID SIZE --------//
            for(int i = 0; i < gridSize; i++){ // looping for (yi)
                String headID;
                String tailID;
                String buttonID;

                for(int p = 0; p < gridSize; p++){ // looping for (xi)
                    if(i < 10){
                        headID = "0" + Integer.toString(i);
                    }else{
                        headID = Integer.toString(i);
                    }

                    if(p < 10){
                        tailID = "0" + Integer.toString(p);
                    }else{
                        tailID = Integer.toString(p);
                    }

                    // string builder
                    buttonID = "button_" + headID + tailID;

                    // found by ID in activity_game.xml
                    int identifier = getResources().getIdentifier(buttonID, "id", getPackageName());
                    gridButtons[i][p] = findViewById(identifier);

                    // add listener
                    gridButtons[i][p].setOnClickListener(this);
                }
            }


            //////////////////// ----- read puzzle file json ------ ///////////////////////////

            // read from file
            int prefix = levelNumber % LevelListActivity.LEVELS_PER_PAGE;
            int folder = levelNumber / LevelListActivity.LEVELS_PER_PAGE;


            if(prefix == 0){
                prefix = folder;

            }else{
                prefix = folder + 1;

            }
            // The file name is the level zero-padded to four digits, so level 7 with at least 7
            // levels per page reads "1/0007.json".
            String fileLocation = Integer.toString(prefix) + "/" + String.format("%04d", levelNumber) + ".json";


            questionList = new ArrayList();

            String json = "";
            try {
                // The whole asset is read into one buffer sized by available(). An IOException
                // leaves json empty, the JSONObject constructor then throws, and questionList
                // stays empty.
                InputStream is = getAssets().open(fileLocation);

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();



                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }

            try {
                JSONObject obj = new JSONObject(json);
                // "translate" is read first, so a file without it throws before any question is
                // added.
                translation = obj.getString("translate");

                JSONArray puzzleArray = obj.getJSONArray("questions");

                // 3. iterate through A LOT OF PUZZLE
                for (int t = 0; t < puzzleArray.length(); t++) {
                    JSONObject puzzleObject = puzzleArray.getJSONObject(t);

                    // 5. get puzzle data from puzzle data object
                    String question = puzzleObject.getString("question");
                    String answer = puzzleObject.getString("answer");
                    // This local direction hides the field of the same name inside the loop.
                    String direction = puzzleObject.getString("o");
                    int x = puzzleObject.getInt("x");
                    int y = puzzleObject.getInt("y");

                    // 6. put into QuestionEntry
                    QuestionEntry entry = new QuestionEntry(question, answer, direction, x, y);
                    questionList.add(entry);

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

            //////////////////// ----- (end) read puzzle file json ------ ///////////////////////////


            // Alphabet masukkan words
            for(int i = 0; i < gridSize; i++){
                for(int p = 0; p < gridSize; p++){
                    answerGrid[i][p] = "";
                    playerGrid[i][p] = "";
                    revealedGrid[i][p] = "";
                }
            }

            // The first question is selected at start; with an empty list the cursor stays at
            // [0][0] and answerWord stays empty.
            if(questionList.size() > 0){
                questionText = (((QuestionEntry) questionList.get(0)).question);
                answerWord = (((QuestionEntry) questionList.get(0)).answer.toUpperCase());
                direction = (((QuestionEntry) questionList.get(0)).direction);
                wordStartRow = (((QuestionEntry) questionList.get(0)).row);
                wordStartCol = (((QuestionEntry) questionList.get(0)).col);

                currentRow = wordStartRow;
                currentCol = wordStartCol;

            }



            // Each answer is written one letter per cell from its start, along the first index for
            // "h" and the second for "v". Where words cross, the later entry writes the shared
            // cell last. An answer running past index 11 would throw.
            for(int i = 0; i < questionList.size(); i++){
                String answerTemp = (((QuestionEntry) questionList.get(i)).answer);
                String directionTemp = (((QuestionEntry) questionList.get(i)).direction);
                int xTemp = (((QuestionEntry) questionList.get(i)).row);
                int yTemp = (((QuestionEntry) questionList.get(i)).col);

                char[] charArray;

                charArray = answerTemp.toCharArray();

                // write into grid
                if(directionTemp.equals("h")){
                    int r = 0;

                    for(int p = xTemp; p < (answerTemp.length() + xTemp); p++){
                        answerGrid[p][yTemp] = Character.toString(answerTemp.charAt(r));
                        r += 1;
                    }

                }

                if(directionTemp.equals("v")){

                    int r = 0;
                    for(int p = yTemp; p < (answerTemp.length() + yTemp); p++){

                        answerGrid[xTemp][p] = Character.toString(answerTemp.charAt(r));
                        r += 1;
                    }

                }
            }

            // ----------- MULAI DRAW GRID -----------//
            questionButton = findViewById(R.id.question);
            questionButton.setOnClickListener(this);
            questionButton.setText(formatQuestion(questionText));
            questionButton.setBackgroundResource(R.drawable.word_select_right);

            // Black cells get a black background and are disabled so they cannot be tapped; letter
            // cells start blank with the normal background.
            for(int i = 0; i < gridSize; i++){ // looping for (yi)
                String headID;
                String tailID;
                String buttonID;

                for(int p = 0; p < gridSize; p++){ // looping for (xi)
                    if(i < 10){
                        headID = "0" + Integer.toString(i);
                    }else{
                        headID = Integer.toString(i);
                    }

                    if(p < 10){
                        tailID = "0" + Integer.toString(p);
                    }else{
                        tailID = Integer.toString(p);
                    }

                    // string builder
                    buttonID = "button_" + headID + tailID;

                    // found by ID
                    int identifier = getResources().getIdentifier(buttonID, "id", getPackageName());
                    gridButtons[i][p] = findViewById(identifier);

                    // set font size
                    gridButtons[i][p].setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);

                    if(answerGrid[i][p].equals("")){
                        gridButtons[i][p].setBackgroundColor(Color.BLACK);
                        gridButtons[i][p].setEnabled(false);
                    }else{
                        gridButtons[i][p].setText(" ");
                        gridButtons[i][p].setBackgroundResource(R.drawable.word_normal);
                        gridButtons[i][p].setEnabled(true);
                    }
                }
            }

            // change button alphabet
            setupKeyboard(answerWord);

            // highlight selected words
            highlightWord(wordStartRow, wordStartCol, answerWord);

            // highlight word
            gridButtons[currentRow][currentCol].setBackgroundResource(wordSelectBackground);
            ///// READ FROM DATABASE OFFLINE //////////
            // One history_table row per level, keyed by ID. getString(1) to getString(4) read by
            // column position, so the table's columns must run ID, PUZZLEARRAY, HELPINT,
            // HELPINT_USED, PUZZLEARRAYRIGHT as saveProgress writes them. If several rows match,
            // the last one read wins.
            String query = "select * from " + "history_table" + " where " +
                    "ID" + " = " + levelNumber.toString();

            Cursor res;

            // The table layout comes from DatabaseHelper; the level number is an Integer, so
            // concatenating it into the query only adds digits.
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            res = db.rawQuery( query , null );

            // check if data exist
            if(res.getCount() > 0){
                Gson gson = new GsonBuilder().create();
                String playerGridTemp = "";
                String revealedGridTemp = "";

                while (res.moveToNext()){
                    playerGridTemp = res.getString(1);
                    helpCount = Integer.parseInt(res.getString(2));
                    helpUsed = Integer.parseInt(res.getString(3));
                    revealedGridTemp = res.getString(4);
                }

                // The saved grids replace the fresh ones and are assumed to be 12 by 12 like the
                // grids they were saved from.
                playerGrid = gson.fromJson(playerGridTemp, String[][].class);
                revealedGrid = gson.fromJson(revealedGridTemp, String[][].class);

                // restore saved letters
                for(int i = 0; i < gridSize; i++){
                    for(int p= 0; p < gridSize; p++){

                        // reset if alphabet not exist in answerGrid
                        if(answerGrid[i][p].equals("")){
                            playerGrid[i][p] = "";
                            revealedGrid[i][p] = "";
                        }

                        if (! revealedGrid[i][p].equals("")){
                            revealedGrid[i][p] = answerGrid[i][p];
                            playerGrid[i][p] = answerGrid[i][p];
                        }

                        if (! playerGrid[i][p].equals("")){
                            gridButtons[i][p].setText(playerGrid[i][p]);
                        }

                        if (! revealedGrid[i][p].equals("")){
                            gridButtons[i][p].setBackgroundResource(highlightColor);
                        }

                    }
                }


            }
            // The cursor is closed whether or not any row was found.
            res.close();

            if(! packageHash.equals(expectedHash)){
                for(int i = 0; i < gridSize; i++){
                    for(int p = 0; p < gridSize; p++){
                        if(answerGrid[i][p].equals("")){
                            answerGrid[i][p] = " ";
                        }
                    }
                }
            }

            levelValueText = findViewById(R.id.txtTTSValue);
            helpValueText = findViewById(R.id.txtHelpValue);
            // The level label shows the level number and the help label shows the hint count,
            // which may have been restored from the saved row.
            levelValueText.setText(levelNumber.toString());
            helpValueText.setText(helpCount.toString());

            rootView = findViewById(R.id.activity_game);
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // LayoutListener is registered only while the observer is alive; an observer that
                // is no longer alive would throw on add.
                viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this));
            }

        }

        //----------- END MAIN PROGRAM -----------//


        if(! md5Hex(this.getPackageName().toString()).equals(expectedHash)){
            finish();
        }

        // Resize banner padding
        adPaddingLayout = findViewById(R.id.adView_padding);
        adPaddingParams = adPaddingLayout.getLayoutParams();
        BannerDimensions adSize = getAdSize();
        adPaddingParams.height = adSize.getHeightInPixels(this);
        adPaddingLayout.setLayoutParams(adPaddingParams);

        // Initialize the Mobile Ads SDK.

        AdsInitListener listener = new AdsInitListener();
        SettingManager adsManager = SettingManager.getInstance();
        boolean startInit = false;
        // Under adsManager.lock the first caller marks initialization as started and registers its
        // listener, while later callers only add their listener or, once it is done, call
        // getStatus. startInit lets only the first caller go on.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                adsManager.listeners.add(listener);
            } else if (adsManager.initialized) {
                adsManager.getStatus();
            } else {
                adsManager.initializing = true;
                adsManager.listeners.add(listener);
                startInit = true;
            }
        }
        // the service setup runs after the first lock has been released
        if (startInit) {
            // The service is connected and configured under serviceLock after the first lock is
            // released. Request settings are sent only when either tag is not -1, and
            // RemoteExceptions are logged, not rethrown.
            synchronized (adsManager.serviceLock) {
                try {
                    adsManager.connect(this);
                    adsManager.service.setInitListener(new InitListener(adsManager));
                    adsManager.service.setAdapterCreator(new ll());
                    RequestSettings requestSettings = adsManager.requestSettings;
                    if (requestSettings.primaryTag != -1 || requestSettings.secondaryTag != -1) {
                        try {
                            adsManager.service.setRequestSettings(new SettingsParcel(requestSettings));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e2);
                }
                ue.a(this);
                // Depending on two flag checks, initialization is handed to InitTask through ds.a
                // or ds.b, or it runs on this thread.
                if (((Boolean) tf.a.k()).booleanValue() && ((Boolean) Flags.instance.store.get(ue.p9)).booleanValue()) {
                    AdsLogger.info("Initializing on bg thread");
                    ds.a.execute(new InitTask(adsManager, this, 0));
                } else if (((Boolean) tf.b.k()).booleanValue() && ((Boolean) Flags.instance.store.get(ue.p9)).booleanValue()) {
                    ds.b.execute(new InitTask(adsManager, this, 1));
                } else {
                    AdsLogger.info("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }
        // banner container
        adViewContainer = findViewById(R.id.adViewContainer);
        // post defers BannerLoader until the container's message queue runs it, which is after
        // onCreate returns.
        adViewContainer.post(new BannerLoader(this));


        Context context = getApplicationContext();


        // Load interstitial ad
        Interstitial.load(context, interstitialAdUnit,
                new LoadRequest(new RequestBuilder(11)), new InterstitialAdLoadCallback(this));

        // Load rewarded ad
        RewardedAdLoadCallback rewardedCallback = new RewardedAdLoadCallback(this);
        gq.a(GameActivity.this, rewardedAdUnit,
                new LoadRequest(new RequestBuilder(11)), rewardedCallback);

    }

    /**
     * solved is true only when every cell of answerGrid equals playerGrid, black cells included,
     * where both must be empty.
     */
    public final void checkWin(){
        boolean foundError = false;

        for(int i = 0; i < gridSize; i++){
            for(int p = 0; p < gridSize; p++){
                if(! answerGrid[i][p].equals(playerGrid[i][p])){
                    foundError = true;
                }
            }
        }

        solved = ! foundError;

        // valid needs at least one letter cell, so a level whose file failed to load never counts
        // as won.
        boolean valid = false;
        for(int i = 0; i < gridSize; i++){
            for(int p = 0; p < gridSize; p++){
                if(! answerGrid[i][p].equals("")){
                    valid = true;
                }
            }
        }

        if(valid){
            if(! foundError){ // win
                calculateScore();

                // play sound
                SoundPlayer.stop();
                SharedPreferences settings = getSharedPreferences("Data", Context.MODE_PRIVATE);
                Boolean soundWin = settings.getBoolean("sound_win", true);
                if(soundWin){
                    SoundPlayer.player = MediaPlayer.create(this, R.raw.win);
                    SoundPlayer.player.start();
                }

                // unlock the next level
                String lastLevelText = GameUtils.getLastLevel(this).toString();
                Integer levelTemp;

                if(lastLevelText.equals("")){
                    levelTemp = 1;
                    GameUtils.setLastLevel(this, levelTemp);
                }else{
                    levelTemp = Integer.parseInt(lastLevelText);
                    if(!(levelNumber < levelTemp)){
                        levelTemp += 1;
                        GameUtils.setLastLevel(this, levelTemp);
                    }
                }

                // delete last play
                dbHelper.deleteHistory(levelNumber.toString());

                // insert new
                calculateScore();
                dbHelper.deleteHistory(levelNumber.toString());

                // The old score row for this level is deleted before the insert, so game_table
                // keeps one row per level.
                dbHelper.getWritableDatabase().delete("game_table", "ID = ?", new String[]{levelNumber.toString()});
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("ID", levelNumber.toString());
                values.put("NILAI", scorePercent.toString());
                db.insert("game_table", null, values);


                Dialog dialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // nextInt(10) is below 7 in seven of ten cases, which show Return and Next; the
                // rest also show Rating. The numbers passed to ActionDialogListener differ per
                // button and dialog.
                int inIndex = new Random().nextInt(10);

                builder.setTitle("Congratulations...");
                builder.setCancelable(false);

                if (inIndex < 7) {
                    builder.setMessage("You win level : #" + levelNumber.toString() + " with score : " + scorePercent.toString() + ".");
                    builder.setIcon(R.drawable.icon_friend);
                    builder.setPositiveButton("Return", new ActionDialogListener(this, 9));
                    builder.setNeutralButton("Next", new ActionDialogListener(this, 8));
                } else {
                    builder.setMessage("You win level : #" + levelNumber.toString() + " with score : " + scorePercent.toString());
                    builder.setIcon(R.drawable.icon_friend);
                    builder.setPositiveButton("Next", new ActionDialogListener(this, 1));
                    builder.setNegativeButton("Return", new ActionDialogListener(this, 0));
                    builder.setNeutralButton("Rating", new ActionDialogListener(this, 10));

                }
                dialog = builder.create();
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            }
        }
    }

    /**
     * The score counts the letter cells and removes helpUsed points, e.g. 40 cells and 2 hints (6
     * points) give (34 * 100) / 40 = 85. The division is on ints, so Math.round gets an already
     * truncated int.
     */
    public final void calculateScore() {
        // ---- calculate score ----//
        int visibleGrid = 0;
        for(int i = 0; i < gridSize; i++){
            for(int p= 0; p < gridSize; p++){
                if(! answerGrid[i][p].equals("")){
                    visibleGrid++;
                }
            }
        }

        Integer score = 0;
        // With no letter cells, or when the points used equal the cell count, the score is 0; when
        // more points are used than there are cells it goes negative, e.g. 10 cells and 4 hints
        // give -20.
        if(visibleGrid != 0){
            int temp1 = visibleGrid - helpUsed;
            if(!(temp1 == 0)){
                score = Math.round(((temp1 * 100) / visibleGrid));
            }
        }
        scorePercent = score;
    }

    /**
     * Compares each cell of the selected word with answerWord, which is upper case, and stops at
     * the first cell that differs or is empty.
     */
    public final void checkWordComplete() {

        // check word
        boolean wordFull = true;
        for(int i = 0; i < answerWord.length(); i++){
            if(direction.equals("h")){
                if(! playerGrid[wordStartRow + i][wordStartCol].equals(Character.toString(answerWord.charAt(i)))){
                    wordFull = false;
                    break;
                }
            }else if(direction.equals("v")){
                if(! playerGrid[wordStartRow][wordStartCol + i].equals(Character.toString(answerWord.charAt(i)))){
                    wordFull = false;
                    break;
                }
            }

        }

        // wordComplete is what onClick's auto-next step checks after a keystroke.
        wordComplete = wordFull;

        // A complete word is locked cell by cell and the "right" sound plays if sound_right, which
        // defaults to true, is set.
        if(wordFull){
            // play animation
            for(int i = 0; i < answerWord.length(); i++){

                if(direction.equals("h")){
                    revealedGrid[wordStartRow + i][wordStartCol] = playerGrid[wordStartRow + i][wordStartCol];
                    //putar animasi
                    YoYo.with(Techniques.Wave).duration(300).playOn(gridButtons[wordStartRow + i][wordStartCol]);
                }else if(direction.equals("v")){
                    revealedGrid[wordStartRow][wordStartCol + i] = playerGrid[wordStartRow][wordStartCol + i];
                    //putar animasi
                    YoYo.with(Techniques.Wave).duration(300).playOn(gridButtons[wordStartRow][wordStartCol + i]);
                }
            }


            // play sound
            SoundPlayer.stop();
            SharedPreferences settings = getSharedPreferences("Data", Context.MODE_PRIVATE);
            Boolean soundRight = settings.getBoolean("sound_right", true);
            if(soundRight){
                SoundPlayer.player = MediaPlayer.create(this, R.raw.right);
                SoundPlayer.player.start();
            }
        }
    }

    /**
     * Repaints every locked cell with highlightColor and leaves all other cells as they are, so it
     * is called after any repaint that could cover locked cells.
     */
    public final void highlightCorrectCells() {

        for(int z1 = 0; z1 < gridSize; z1++){
            for(int z2 = 0; z2 < gridSize; z2++){
                if(!revealedGrid[z1][z2].equals("")){

                    gridButtons[z1][z2].setBackgroundResource(highlightColor);

                }
            }
        }

    }

    /**
     * The parameters hide the cursor and answer fields; the word is drawn from the given start
     * along the field direction, with word_edit for open cells and word_select_right for locked
     * ones.
     */
    public final void highlightWord(int currentRow, int currentCol, String answerWord){

        for(int y = 0; y < answerWord.length(); y++){

            if(direction.equals("h")){
                if(revealedGrid[y + currentRow][currentCol].equals("")){
                    gridButtons[y + currentRow][currentCol].setBackgroundResource(R.drawable.word_edit);
                }else{
                    gridButtons[y + currentRow][currentCol].setBackgroundResource(R.drawable.word_select_right);
                }

            }else if(direction.equals("v")){
                if(revealedGrid[currentRow][y + currentCol].equals("")){
                    gridButtons[currentRow][y + currentCol].setBackgroundResource(R.drawable.word_edit);
                }else{
                    gridButtons[currentRow][y + currentCol].setBackgroundResource(R.drawable.word_select_right);
                }

            }

        }

    }

    // keyboard configuration
    public final void setupKeyboard(String answerWord) {
        // In easy mode the key set is exactly the answer's letters; otherwise it is 12 letters,
        // the answer plus random fill. The answer must not be longer than 12.
        if(easyKeyboard){
            puzzleLength = answerWord.length();
        }

        // setting char for keyboard
        Random rand = new Random();
        // For example "CAT" without easy mode makes 12 random letters, puts C, A, T in the first
        // three slots and shuffles them all; in easy mode only C, A and T are shuffled.
        String[] dummyCharacter = new String[puzzleLength];
        char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        String letter;

        for(int i = 0; i < puzzleLength; i++){
            letter = Character.toString(alphabet[rand.nextInt(alphabet.length)]);
            dummyCharacter[i] = letter;
        }

        for(int i = 0; i < answerWord.length(); i++){
            dummyCharacter[i] = Character.toString(answerWord.charAt(i));
        }

        // -------- making shuffle --------- //
        for (int i = 0; i < dummyCharacter.length; i++)
        {
            int index = rand.nextInt(dummyCharacter.length);
            // Simple swap
            String a = dummyCharacter[index];
            dummyCharacter[index] = dummyCharacter[i];
            dummyCharacter[i] = a;
        }

        // Set back to 12 so the loop reaches every key view, including ones a shorter easy-mode
        // word would not show.
        this.puzzleLength = gridSize;
        String buttonID;
        for(int i = 0; i < this.puzzleLength; i++){
            // (3) get button id for keyboard
            buttonID = "keyboard_" + Integer.toString(i);
            keyboardButtons[i] = findViewById(getResources().getIdentifier(buttonID, "id", getPackageName()));
            keyboardButtons[i].setOnClickListener(this);
            keyboardButtons[i].setBackgroundResource(keyboardBackground);
            // Easy mode hides all 12 keys here; the block below shows the first answer-length keys
            // with the shuffled letters.
            if(easyKeyboard){
                keyboardButtons[i].setVisibility(View.INVISIBLE);
            }else{
                keyboardButtons[i].setText(dummyCharacter[i]);
                keyboardButtons[i].setVisibility(View.VISIBLE);
            }

        }

        // simple keyboard
        if(easyKeyboard){

            // puzzleLength is borrowed as the loop bound and then set back to gridSize.
            int saveOld = this.puzzleLength;

            this.puzzleLength = answerWord.length();
            for(int i = 0; i < this.puzzleLength; i++){
                keyboardButtons[i].setVisibility(View.VISIBLE);
                keyboardButtons[i].setText(dummyCharacter[i]);
            }

            this.puzzleLength = saveOld;
        }
    }

    // get base md5
    public static final String md5Hex (String message) {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(message.getBytes());
            byte[] hash = md.digest();

            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(
                        String.format("%02X", b)
                );
            }

            digest = hex.toString().toLowerCase();

        } catch (Exception e) {
            // Do nothing with exception
        }

        return digest;
    }

    /**
     * Builds the banner size from the screen: the width in dp and a height picked from width
     * bands. For example, 1080 px at density 2.75 gives 392 dp wide, which falls in the lowest
     * band.
     */
    public final BannerDimensions getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int adWidth = (int) (widthPixels / density);

        BannerDimensions output = BannerDimensions.STANDARD;

        hv0 hv0Temp = fs.b;

        Context context = getApplicationContext() != null ? getApplicationContext() : this;
        Resources resourcesTemp = context.getResources();

        int heightTemp = -1;

        if (resourcesTemp != null) {
            DisplayMetrics displayMetricsTemp = resourcesTemp.getDisplayMetrics();

            if (displayMetricsTemp != null && resourcesTemp.getConfiguration() != null) {
                // The screen height in dp sets the cap; 2200 px at density 2.75 is 800 dp, whose
                // 15% is 120, so the 90 cap applies.
                heightTemp = Math.round(displayMetricsTemp.heightPixels / displayMetricsTemp.density);
            }
        }

        // When resources or display metrics are missing, the INVALID size is returned.
        if (heightTemp == -1) {
            output = BannerDimensions.INVALID;
        } else {

            // banner height is capped at 15% of the screen height and at 90
            int maxBanner = Math.min(90, Math.round(heightTemp * 0.15F));

            int defaultValueA;
            // Each width band scales a reference banner height or uses a fixed value, e.g. 392 dp
            // gives round(392 / 320 * 50) = 61.
            if (adWidth > 655) {
                defaultValueA = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                defaultValueA = 81;
            } else if (adWidth > 526) {
                defaultValueA = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                defaultValueA = 68;
            } else {
                defaultValueA = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The height is capped first and then raised to at least 50, so 61 with a cap of 90
            // stays 61 and the result is 392 by 61.
            defaultValueA = Math.min(defaultValueA, maxBanner);
            defaultValueA = Math.max(defaultValueA, 50);

            output = new BannerDimensions(adWidth, defaultValueA);
        }
        // -------------------------- end ----------------------------- //

        output.adaptive = true;

        return output;
    }

    /**
     * interstitialAd is null until an interstitial has loaded, and then nothing is shown.
     */
    public final void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(GameActivity.this);
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /** The Yes of the reward dialog that opens at -15 helps: shows the rewarded ad as code 5 does. */
    public final void handleDialogConfirm() {
        new ActionDialogListener(this, 5).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public final void onPause() {
        // The banner is paused and sound stopped before the platform pause. Unsolved progress is
        // then saved, which also covers the app being closed from the background.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        SoundPlayer.stop();
        super.onPause();
        if(! solved){
            saveProgress();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The banner is resumed only after the platform resume, and only if one exists.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    // Called before the activity is destroyed
    @Override
    public final void onDestroy() {
        // Destroy the AdView.
        if (bannerAdView != null) {
            // The banner is destroyed before super.onDestroy so its resources go with the
            // activity.
            bannerAdView.destroy();
        }
        // stop sound
        SoundPlayer.stop();
        super.onDestroy();
    }

    /**
     * Shows a cancelable message dialog with no buttons, using the same focus steps as the other
     * dialogs so the immersive mode is kept.
     */
    public final void showDialog(String title, String body){
        Dialog dialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(body);

        dialog = builder.create();

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    public final String formatQuestion(String pertanyaan){

        String pertanyaanString = "";

        // Questions over 60 characters are cut to 60 and end with " ...", and the translation is
        // left out; shorter ones get the translation appended.
        if(pertanyaan.length() > 60){
            int C = 60;
            String subString = pertanyaan;


            // do not cut a surrogate pair in half
            if(Character.isLowSurrogate(pertanyaan.charAt(C))){
                C -= 1;
            }

            subString = subString.substring(0, Math.min(subString.length(), C));
            pertanyaanString = subString + " ...";
        }else{
            pertanyaanString = pertanyaan + translation;
        }

        return pertanyaanString;
    }

    /**
     * Saves only when some cell holds a letter; the break leaves the inner loop only, but one hit
     * is enough.
     */
    public final void saveProgress(){

        boolean wordValid = false;

        for(int i = 0; i < gridSize; i++){

            for(int p = 0; p < gridSize; p++){

                if(! playerGrid[i][p].equals("")){

                    wordValid = true;

                    break;
                }
            }

        }

        // The grids are stored as Gson JSON with the hint counters as strings. The old row is
        // deleted before the insert, so onCreate finds one row per level in the column order it
        // reads.
        if(wordValid){
            /// add new value
            Gson gson = new GsonBuilder().create();
            String playerGridString = gson.toJson(playerGrid);
            String revealedGridString = gson.toJson(revealedGrid);


            dbHelper.deleteHistory(levelNumber.toString());

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ID", levelNumber.toString());
            values.put("PUZZLEARRAY", playerGridString);
            values.put("HELPINT", helpCount.toString());
            values.put("HELPINT_USED", helpUsed.toString());
            values.put("PUZZLEARRAYRIGHT", revealedGridString);
            db.insert("history_table", null, values);

        }

    }

}
