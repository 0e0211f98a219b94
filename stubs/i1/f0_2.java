// Stand-in under a short name for RecyclerView's adapter: each call is handed on to
// androidx.recyclerview.widget.RecyclerView.Adapter.
package i1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.Adapter<e1_2> {
    public abstract e1_2 e(RecyclerView parent);

    public abstract void d(e1_2 holder, int position);

    public abstract int a();

    public abstract int c(int position);

    @Override
    public final e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(e1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }
}
