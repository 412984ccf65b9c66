/*
 * Shows the main palette colors as swatches in item_color rows. The selection mark qiv2_item1 is
 * visible only on the row whose position matches selectedPosition, and
 * SelectableAdapter.selectPosition moves that mark.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nezen.huiam.ahr.R;

import tai.mengzhu.circle.util.ColorPalette;

public class ColorSelectAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public ColorSelectAdapter() {
        super(R.layout.item_color, ColorPalette.getMainColors());
        // Index 0 of getMainColors is black, so black starts selected.
        selectedPosition = 0;
    }

    @Override
    protected void I(BaseViewHolder helper, Integer color) {
        helper.setBackgroundColor(R.id.qiv2_item2, color);
        int position = Z(color);
        helper.setVisible(R.id.qiv2_item1, position == selectedPosition);
    }
}
