/*
 * Bridges a row view's click to LevelClickListener. The holder's adapter position is read at click
 * time, not at bind time, so a row rebound to another item reports its current position; during a
 * layout change that value can be RecyclerView.NO_POSITION (-1).
 */
package app.puzzle.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A level row's click: hands the row's adapter position to the listener.
 */
public final class LevelRowClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final LevelClickListener listener;

    public LevelRowClickListener(RecyclerView.ViewHolder holder, LevelClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLevelClick(holder.getAdapterPosition());
    }
}
