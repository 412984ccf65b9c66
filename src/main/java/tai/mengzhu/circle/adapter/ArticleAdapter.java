/*
 * Binds each ArticleModel to a tab4_item row: Glide loads its img into the img ImageView and shows
 * the launcher icon until the image arrives, and the title text is set from item.title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.a;
import com.nezen.huiam.ahr.R;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleAdapter extends a<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> list) {
        super(R.layout.tab4_item, list);
    }

    @Override
    protected void I(BaseViewHolder helper, ArticleModel item) {

        Glide.with(P()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);

    }
}
