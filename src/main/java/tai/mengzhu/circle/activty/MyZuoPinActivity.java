/*
 * Lists every MyModel row stored through LitePal in a two-column grid. One item callback passes
 * the tapped record's image to an e.a.a.a object. A second callback asks for confirmation, then
 * deletes the record by id and reloads the grid. reloadData and onUpdateEvent both refresh the
 * adapter from a fresh findAll query; onUpdateEvent runs on the main thread whenever a SaveModel
 * event is delivered.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.c.a.d.d_2;
import com.chad.library.c.a.d.e_2;
import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.adapter.MyModelAdapter;
import tai.mengzhu.circle.decoration.GridSpacingItemDecoration;
import tai.mengzhu.circle.entity.MyModel;
import tai.mengzhu.circle.entity.SaveModel;

public class MyZuoPinActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;


    private MyModelAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myzuoping;
    }

    @Override
    protected void setupViews() {
        topbar.setTitle("我的作品");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12)));
        // The grid starts from the whole table. An empty table gives an empty list.
        List<MyModel> list = LitePal.findAll(MyModel.class);
        adapter = new MyModelAdapter(list);

        rv.setAdapter(adapter);
        adapter.m0(R.layout.empty_ui);

        adapter.t0(new d_2() {
            @Override
            public void c(com.chad.library.c.a.a<?, ?> adapter, View view, int position) {
                // Going through the field gives the typed MyModelAdapter, so the item comes back
                // as a MyModel without a cast.
                MyModel myModel = MyZuoPinActivity.this.adapter.Y(position);
                e.a.a.a preview = e.a.a.a.l();
                preview.F(mActivity);
                preview.G(myModel.getImg());
                preview.H(true);
                preview.I(false);
                preview.J();
            }
        });
        adapter.v0(new e_2() {
            @Override
            public boolean a(com.chad.library.c.a.a adapter, View view, int position) {

                // Nothing is deleted until the user confirms in this dialog. Cancel only closes
                // it.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗？");
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                // The negative style sets the delete button apart from cancel.
                builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // position was captured when the dialog opened, so the record is looked up
                        // again at confirm time and its id removes that one row.
                        LitePal.delete(MyModel.class, MyZuoPinActivity.this.adapter.Y(position).getId());
                        // Rereading the whole table, instead of removing a single item, keeps the
                        // grid in step with the database.
                        reloadData();
                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.show();

                return true;
            }
        });
    }

    /**
     * Replaces the adapter's data with a new findAll result. It is called after each delete.
     */
    private void reloadData() {
        List<MyModel> list = LitePal.findAll(MyModel.class);
        adapter.p0(list);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Any SaveModel event triggers the same full reload, and the event's contents are ignored.
     * MAIN delivery lets the adapter be updated whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(SaveModel saveModel){
        adapter.p0(LitePal.findAll(MyModel.class));
    }

}
