/*
 * Shows the pen colors as swatches in item_graffiti_color rows, with qiv2_item visible only on the
 * row at selectedPosition.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nezen.huiam.ahr.R;

import tai.mengzhu.circle.util.ColorPalette;

public class GraffitiColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ColorPalette.getPenColors());
        // Index 0 of getPenColors is white, so white starts selected.
        selectedPosition = 0;
    }

    @Override
    protected void I(BaseViewHolder helper, Integer color) {
        helper.setBackgroundColor(R.id.v_item, color);
        helper.setVisible(R.id.qiv2_item, Z(color) == selectedPosition);
    }
}
