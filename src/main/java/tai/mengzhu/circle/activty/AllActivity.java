/*
 * Shows the pictures from DataModel.getPics in a two-column grid under a titled top bar, and opens
 * ImgDetailActivity for the entry that is tapped. setupViews sets the layout manager and spacing
 * before attaching the adapter, and then registers the tap callback on that adapter.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.c.a.d.d_2;
import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.adapter.ImageListAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.DataModel;

public class AllActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ImageListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all;
    }

    @Override
    protected void setupViews() {
        topbar.setTitle("大家的作品");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Both gaps are 12dp converted to pixels, so the spacing keeps the same physical size
        // across screen densities.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12)));
        adapter = new ImageListAdapter(DataModel.getPics());
        rv.setAdapter(adapter);
        adapter.t0(new d_2() {
            @Override
            public void c(com.chad.library.c.a.a<?, ?> adapter, View view, int position) {
                // Reads through the field because the callback's own adapter parameter shadows it.
                // The string at the tapped position is sent on as the "img" extra.
                List<String> list = AllActivity.this.adapter.Q();
                ImgDetailActivity.start(mContext, list.get(position));
            }
        });
    }

    /**
     * Handler for the top bar's back button. Finishing the activity returns to the previous
     * screen.
     */
    private void onBackClick(View view) {
        finish();
    }
}
