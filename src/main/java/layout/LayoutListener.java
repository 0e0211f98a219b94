/*
 * Registered on the root view's tree observer. On each global layout it reads the size of cell
 * [0][0]. Once that size is non-zero, every grid button gets a pixel text size of two thirds of
 * it, the value is kept in cellTextSize and the listener unregisters.
 */
package layout;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.drametro.minicrosswordpuzzle.GameActivity;

/**
 * Once the board is laid out, sizes the grid letters to the measured cells and stops listening.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GameActivity gameActivity;

    public LayoutListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onGlobalLayout() {
        Button cell = gameActivity.gridButtons[0][0];
        int cellSize = Math.min(cell.getWidth(), cell.getHeight());
        // Before measurement the cell is 0 wide; returning here keeps the listener registered, so
        // a later layout pass tries again.
        if (cellSize == 0) {
            return;
        }
        // Integer math: a 90 x 100 cell gives min 90 and a 60 px text size.
        gameActivity.cellTextSize = cellSize * 2 / 3;
        for (Button[] column : gameActivity.gridButtons) {
            for (Button button : column) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameActivity.cellTextSize);
            }
        }
        // Removing itself keeps later layouts from resizing the text again.
        gameActivity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
