/*
 * Caches the row's title and status TextViews (textView and textView2) for LevelAdapter to fill,
 * and attaches a LevelRowClickListener built from this holder and the given click listener to the
 * whole row.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.minicrosswordpuzzle.R;

public final class LevelViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView statusText;

    public LevelViewHolder(View itemView, final LevelClickListener itemClickListener) {
        super(itemView);
        titleText = itemView.findViewById(R.id.textView);
        statusText = itemView.findViewById(R.id.textView2);

        itemView.setOnClickListener(new LevelRowClickListener(this, itemClickListener));
    }
}
