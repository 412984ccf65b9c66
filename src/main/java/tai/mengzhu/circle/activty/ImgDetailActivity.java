/*
 * Shows one image, whose address arrives in the "img" intent extra, with a back button and a
 * download button. start puts the extra in place, setupViews reads it into imageUrl and loads it
 * with Glide, and the download handler later reuses that same imageUrl. After a successful
 * download, the saved path is passed to GalleryScanner and a toast confirms it.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import media.picker.GalleryScanner;
import media.picker.PermissionWithReason;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.util.DownloadListener;
import tai.mengzhu.circle.util.ImageDownloader;

public class ImgDetailActivity extends AdBaseActivity {


    @BindView(R.id.rvImage)
    ImageView rvImage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ivDownload)
    QMUIAlphaImageButton ivDownload;
    /**
     * Set in setupViews and read later by the download callback. It is null if the activity starts
     * without the "img" extra.
     */
    private String imageUrl;

    public static void start(Context context, String img) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void setupViews() {
        loadBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
        back.setOnClickListener(this::onBackClick);
        imageUrl = getIntent().getStringExtra("img");
        // The placeholder icon shows until Glide finishes loading the image.
        Glide.with(mContext)
                .load(imageUrl)
                .placeholder(R.mipmap.default_icon)
                .into(rvImage);
        ivDownload.setOnClickListener(this::onDownloadClick);
    }


    private void onDownloadClick(View view) {
        // 申请存储权限后下载图片
        PermissionWithReason.request(mActivity, "保存下载的图片资源", new PermissionWithReason.Callback() {
            @Override
            public void onGranted() {
                ImageDownloader.Companion.download(mActivity, imageUrl, new DownloadListener() {
                    @Override
                    public void onSuccess(String path) {
                        // Both outcomes call hideLoading. Only success goes on to scan the path
                        // and show the toast.
                        hideLoading();
                        GalleryScanner.scanFile(mActivity, path);
                        Toast.makeText(mActivity, "下载成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                });
            }

            // A denied permission ends the flow with no download and no message.
            @Override
            public void onDenied() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private void onBackClick(View view) {
        finish();
    }


}
