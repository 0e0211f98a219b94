/*
 * Credits a finished rewarded ad by adding 25 to GameActivity.helpCount, then rewrites the help
 * counter text so the screen matches the new count; for example, 0 helps become 25.
 */
package app.puzzle.ui;

import com.drametro.minicrosswordpuzzle.GameActivity;

/**
 * The reward of a rewarded ad: the 25 helps that the reward dialogs promise.
 */
public final class RewardEarnedListener implements Runnable {

    public final GameActivity gameActivity;

    public RewardEarnedListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void run() {
        gameActivity.helpCount += 25;
        gameActivity.helpValueText.setText(gameActivity.helpCount.toString());
    }
}
