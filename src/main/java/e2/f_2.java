package e2;

import com.drametro.minicrosswordpuzzle.GameActivity;

/**
 * The reward of a rewarded ad: the 25 helps that the reward dialogs promise.
 */
public final class f_2 implements Runnable {

    public final int actionCode;
    public final GameActivity gameActivity;

    public f_2(int actionCode, GameActivity gameActivity) {
        this.actionCode = actionCode;
        this.gameActivity = gameActivity;
    }

    @Override
    public void run() {
        gameActivity.helpCount += 25;
        gameActivity.helpValueText.setText(gameActivity.helpCount.toString());
    }
}
