package androidx.appcompat.widget;

import android.view.View;

import app.puzzle.ui.LevelClickListener;

import i1.e1_2;

/**
 * A level row's click: hands the row's adapter position to the listener.
 */
public final class c_2 implements View.OnClickListener {

    public final e1_2 holder;
    public final int actionCode;
    public final LevelClickListener listener;

    public c_2(e1_2 holder, int actionCode, LevelClickListener listener) {
        this.holder = holder;
        this.actionCode = actionCode;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLevelClick(holder.getAdapterPosition());
    }
}
