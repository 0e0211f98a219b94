/*
 * Feeds a RecyclerView from a list of LevelItem objects: each row's view type is the item's type
 * field, and onBindViewHolder picks the background and status text from that type. Rows are
 * inflated from example_item and get the itemClickListener current at creation time, so the
 * listener must be set before rows are built.
 */
package app.puzzle.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.minicrosswordpuzzle.R;

import java.util.ArrayList;

public final class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {
	
	/**
	 * Raw list; every element is cast to LevelItem, so anything else fails at bind time.
	 */
	public final ArrayList levels;
	public LevelClickListener itemClickListener;
	
	
	public LevelAdapter(ArrayList levels) {
		this.levels = levels;
	}

	
	// Ini method dipanggil RecyclerView untuk membuat ViewHolder baru ketika dibutuhkan
	@Override
	public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.example_item, parent, false);
		
		return new LevelViewHolder(view, itemClickListener);
	}

	@Override
	public void onBindViewHolder(LevelViewHolder levelHolder, int position) {
		LevelItem item = (LevelItem) levels.get(position);

		int type = getItemViewType(position);

		View v = levelHolder.itemView;
		TextView title = levelHolder.titleText;
		TextView status = levelHolder.statusText;

		// Backgrounds are set in order and the last one wins: a score of 7 with hasBonus 1 shows
		// the bonus background and "Score : 7". score and hasBonus are unboxed, so type 1 items
		// need both non-null.
		if (type == 1) {
			v.setBackgroundResource(item.backgroundRes);

			if (item.score != 0) {
				status.setText("Score : " + item.score);
				v.setBackgroundResource(item.scoreBackgroundRes);
			} else {
				status.setText(item.subtitle);
			}

			if (item.hasBonus != 0)
				v.setBackgroundResource(item.bonusBackgroundRes);

		} else if (type == 0) {
			v.setBackgroundResource(R.drawable.color_select_default);
			if (!item.subtitle.equals("")) {
				status.setText(item.subtitle);
			} else{
				status.setText("Locked");
			}

			Log.d("EXAMPLE ADAPTER ", Integer.toString(position));
		}

		title.setText(item.title);
	}

	@Override
	public int getItemCount() {
		return levels.size();

	}
	@Override
	public int getItemViewType( int position) {
		return ((LevelItem) levels.get(position)).type;
	}
}
