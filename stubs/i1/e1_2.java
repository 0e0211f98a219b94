// Stand-in under a short name for RecyclerView's view holder; a is the row's view.
package i1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public e1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
