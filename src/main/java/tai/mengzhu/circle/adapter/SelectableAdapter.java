/*
 * Base for adapters that highlight one row: subclasses compare rows against selectedPosition while
 * binding, and selectPosition moves it and refreshes only the old and new rows.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends a<T, VH> {
    /**
     * Index of the highlighted row, read by subclasses during binding; it defaults to 0 and
     * subclasses set it again in their constructors.
     */
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * @param position 位置
     * @return true to select position, false otherwise
     */
    public boolean selectPosition(int position) {
        if (this.selectedPosition == position) {
            return false;
        }

        // Rejects indexes past the end, e.g. 9 when there are 9 items (valid 0 to 8), and leaves
        // the selection unchanged.
        if (position > getItemCount() - 1) {
            return false;
        }

        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are redrawn so the old one loses its mark and the new one gains it.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(this.selectedPosition);

        return true;
    }
}
