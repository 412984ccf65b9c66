/*
 * Treats each Integer in the list as a drawable resource id and sets it on the iv_item image of an
 * item_edit_image_tab row.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

/**
 * 图片编辑栏adapter
 *
 */
public class ResourceImageAdapter extends a<Integer, BaseViewHolder> {
    public ResourceImageAdapter(List<Integer> data) {
        super(R.layout.item_edit_image_tab, data);
    }

    @Override
    protected void I(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }

}
