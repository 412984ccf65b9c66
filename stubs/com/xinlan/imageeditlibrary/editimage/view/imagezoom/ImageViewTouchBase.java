// Stand-in for the image-edit library's zoomable image view base (minified enum name kept): fits the image, exposes its matrix.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {
    public enum d_2 {
        FIT_TO_SCREEN
    }

    public ImageViewTouchBase(Context context) {
        super(context);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(d_2 type) {
        // FIT_TO_SCREEN: the whole image, centred, as large as the view allows.
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** A copy of the matrix that maps bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(getImageMatrix());
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // The image matrix works in drawable units; a bitmap of another density differs from them.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            matrix.preScale((float) drawable.getIntrinsicWidth() / bitmap.getWidth(),
                    (float) drawable.getIntrinsicHeight() / bitmap.getHeight());
        }
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }
}
