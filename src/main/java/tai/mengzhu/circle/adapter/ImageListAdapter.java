/*
 * Binds each string item to an all_item row by passing it to Glide for the img view, with the
 * launcher icon as placeholder while it loads.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

public class ImageListAdapter extends a<String, BaseViewHolder> {
    public ImageListAdapter(List<String> data) {
        super(R.layout.all_item, data);
    }

    @Override
    protected void I(BaseViewHolder helper, String item) {

        Glide.with(P()).load(item).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));

    }
}
