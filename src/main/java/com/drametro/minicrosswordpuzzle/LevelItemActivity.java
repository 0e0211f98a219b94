package com.drametro.minicrosswordpuzzle;

import android.content.Intent;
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
    public void addRows(int lastLevel) {
        int page = getIntent().getIntExtra("KEY_INDEX", 1);
        for (int level = (page - 1) * LEVELS_PER_PAGE + 1; level <= page * LEVELS_PER_PAGE; level++) {
            String title = "Level " + level;
            if (level <= lastLevel) {
                int score = readScores(level, level)[1];
                int hasBonus = score == 100 ? 1 : 0;
                levelItems.add(new LevelItem(title, level, score, 1, R.drawable.level_background,
                        hasBonus, R.drawable.level_background_bonus, R.drawable.level_background_score));
            } else {
                levelItems.add(new LevelItem(title, 0, R.drawable.level_background,
                        R.drawable.level_background_bonus, R.drawable.level_background_score));
            }
        }
    }

    @Override
    public void onLevelClick(int position) {
        LevelItem item = (LevelItem) levelItems.get(position);
        if (item.type == 1) {
            Intent intent = new Intent(this, GameActivity.class);
            intent.putExtra("KEY_LEVEL", item.levelNumber);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Level Locked", Toast.LENGTH_SHORT).show();
        }
    }
}
