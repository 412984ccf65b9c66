/*
 * Binds each MyModel to a myzp_item row by loading getImg() into the img view with Glide; unlike
 * the sibling image adapters, no placeholder is set here.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

import tai.mengzhu.circle.entity.MyModel;

public class MyModelAdapter extends a<MyModel, BaseViewHolder> {
    public MyModelAdapter(List<MyModel> list) {
        super(R.layout.myzp_item, list);
    }

    @Override
    protected void I(BaseViewHolder helper, MyModel item) {
        Glide.with(P()).load(item.getImg()).into((ImageView) helper.findView(R.id.img));
    }
}
