/*
 * Binds each ImageModel to a tab2_item2 row: Glide loads item.img into the img view behind a
 * launcher-icon placeholder, and item.title fills the title text.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

import tai.mengzhu.circle.entity.ImageModel;

public class ImageModelAdapter extends a<ImageModel, BaseViewHolder> {
    public ImageModelAdapter(List<ImageModel> list) {
        super(R.layout.tab2_item2, list);
    }

    @Override
    protected void I(BaseViewHolder helper, ImageModel item) {

        Glide.with(P()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);

    }
}
