package androidx.appcompat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.ui.LevelClickListener;

/**
 * A level row's click: hands the row's adapter position to the listener.
 */
public final class c_2 implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int actionCode;
    public final LevelClickListener listener;

    public c_2(RecyclerView.ViewHolder holder, int actionCode, LevelClickListener listener) {
        this.holder = holder;
        this.actionCode = actionCode;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLevelClick(holder.getAdapterPosition());
    }
}
