// Stand-in for BaseRecyclerViewAdapterHelper's base adapter (minified names kept): one item layout,
// a data list, click/long-click listeners and an optional empty view.
package com.chad.library.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.d.d_2;
import com.chad.library.c.a.d.e_2;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int ITEM_VIEW = 0;
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private Context context;
    private d_2 onItemClickListener;
    private e_2 onItemLongClickListener;

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Binds one data item to its row (convert). */
    protected abstract void I(VH helper, T item);

    /** The context of the RecyclerView this adapter is attached to. */
    public Context P() {
        return context;
    }

    public List<T> Q() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T Y(int position) {
        return getItem(position);
    }

    public int Z(T item) {
        return data.indexOf(item);
    }

    public void t0(d_2 listener) {
        onItemClickListener = listener;
    }

    public void v0(e_2 listener) {
        onItemLongClickListener = listener;
    }

    /** Sets a layout shown as the only row while the data is empty. */
    public void m0(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Replaces the data (null means empty) and redraws the list. */
    public void p0(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyLayoutResId != 0 && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : ITEM_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            return (VH) new BaseViewHolder(inflater.inflate(emptyLayoutResId, parent, false));
        }
        VH holder = (VH) new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
        // This stub attaches click and long-click listeners to every item row and checks them at
        // click time, so one set after rows exist still fires; the library attaches each only if
        // its listener was already set when the row was created.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.c(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.a(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            I(holder, data.get(position));
        }
    }
}
