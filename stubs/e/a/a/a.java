// Stand-in for the full-screen image preview library (minified names kept): shows one image in a dialog.
package e.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a {
    private static final a INSTANCE = new a();

    private Activity context;
    private String image;
    private boolean closeOnTap;

    /** The shared instance; set it up with F and G, then call J. */
    public static a l() {
        return INSTANCE;
    }

    public a F(Activity context) {
        this.context = context;
        return this;
    }

    /** The image to show: a file path or a URL. */
    public a G(String image) {
        this.image = image;
        return this;
    }

    /** Whether a tap on the image closes the preview. */
    public a H(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    /** This stand-in never shows a download button, whatever is asked. */
    public a I(boolean showDownload) {
        return this;
    }

    /** Shows the image full screen; back (and a tap, if enabled) closes it. */
    public void J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (closeOnTap) {
            imageView.setOnClickListener(v -> dialog.dismiss());
        }
        Glide.with(context).load(image).into(imageView);
        dialog.show();
        // The shared instance does not keep the activity once the dialog is up.
        context = null;
    }
}
