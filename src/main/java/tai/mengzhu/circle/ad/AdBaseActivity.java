package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of every screen: sets the layout, binds the views, registers the screens that subscribe to
 * EventBus and sends back presses through handleBack().
 * The ad SDK behind it is a stand-in: loadAds, loadBanners and requestSave show no ad and let
 * each flow go on.
 */
public abstract class AdBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
        setupViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected void setupViews() {
    }

    protected void initData() {
    }

    protected void showLoading(String text) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void loadAds(ViewGroup top, ViewGroup bottom) {
    }

    protected void loadBanners(ViewGroup banner, ViewGroup banner2) {
    }

    protected void requestSave() {
        persistEditedImage();
    }

    protected void persistEditedImage() {
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    protected void handleBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        hideLoading();
        super.onDestroy();
    }
}
