/*
 * Binds each string item to a sucai_item row by loading it into the img view with Glide, showing
 * the launcher icon as placeholder meanwhile.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

public class SucaiAdapter extends a<String, BaseViewHolder> {
    public SucaiAdapter(List<String> data) {
        super(R.layout.sucai_item, data);
    }

    @Override
    protected void I(BaseViewHolder helper, String item) {

        Glide.with(P()).load(item).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));

    }
}
