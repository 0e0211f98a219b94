/*
 * Callback for a tapped level row, given the row's index in the level list.
 */
package app.puzzle.ui;

public interface LevelClickListener {
	void onLevelClick(int position);
}
