/*
 * Shows one of four picture sets from DataModel in a two-column grid, chosen by the "clickPos"
 * extra and titled by the "title" extra. start is the way to put both extras in place. setupViews
 * builds the grid first, so the adapter exists before the switch hands it the chosen set. Tapping
 * an entry opens ImgDetailActivity with that entry's string.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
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
import tai.mengzhu.circle.adapter.SucaiAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.DataModel;

public class SuCaiActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv)
    RecyclerView rv;


    private SucaiAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sucai;
    }

    @Override
    protected void setupViews() {
        // -1 is used when the extra is missing. Like any value other than 1 to 4, it matches no
        // case, so the adapter keeps the getSC1 list it was created with. For example, clickPos 3
        // leads to getSC3.
        int clickPos = getIntent().getIntExtra("clickPos", -1);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // This must run before the switch, which calls p0 on the adapter created here.
        initRecyclerView();
        switch (clickPos) {
            case 1:
                adapter.p0(DataModel.getSC1());
                break;
            case 2:
                adapter.p0(DataModel.getSC2());
                break;
            case 3:
                adapter.p0(DataModel.getSC3());
                break;
            case 4:
                adapter.p0(DataModel.getSC4());
                break;
        }
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12)));
        // Created with the first set, which is what stays shown when clickPos matches no case.
        adapter = new SucaiAdapter(DataModel.getSC1());
        rv.setAdapter(adapter);
        adapter.t0(new d_2() {
            @Override
            public void c(com.chad.library.c.a.a<?, ?> adapter, View view, int position) {
                // The list is fetched on every tap instead of being captured once, so the position
                // indexes whichever set the switch supplied.
                List<String> list = SuCaiActivity.this.adapter.Q();

                ImgDetailActivity.start(mContext, list.get(position));
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Callers pass 1 to 4 to pick a set. The title goes straight onto the top bar.
     */
    public static void start(Context context, int clickPos, String title) {
        Intent intent = new Intent(context, SuCaiActivity.class);
        intent.putExtra("clickPos", clickPos);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
