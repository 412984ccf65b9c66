/*
 * Binds tab labels to tab2_item1 rows, drawing the row at selectedPosition with the tab2_item1_sel
 * background and white text and every other row with tab2_item1_nor and black text.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

public class TabTextAdapter extends a<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public TabTextAdapter(List<String> data) {
        super(R.layout.tab2_item1, data);
    }

    @Override
    protected void I(BaseViewHolder helper, String item) {

        ImageView bg = helper.findView(R.id.bg);
        TextView title = helper.findView(R.id.title);

        helper.setText(R.id.title, item);

        // Both branches set the image and color because rows are recycled and would otherwise keep
        // the state they last showed.
        if (Z(item) == selectedPosition) {
            bg.setImageResource(R.mipmap.tab2_item1_sel);
            title.setTextColor(Color.WHITE);
        } else {
            bg.setImageResource(R.mipmap.tab2_item1_nor);
            title.setTextColor(Color.BLACK);
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound because the previous selection is not kept here, unlike
        // SelectableAdapter, which refreshes only two rows.
        notifyDataSetChanged();
    }
}
