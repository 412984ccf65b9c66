// Stand-in for the image-edit library's text sticker view (minified member names kept): draggable, drawable text.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {
    // Centre of the text in view coordinates.
    public int l;
    public int m;
    // Rotation in degrees.
    public float p;
    // Scale.
    public float q = 1f;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private EditText editText;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context) {
        super(context);
        init();
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /** Clears the text. */
    public void a() {
        setText("");
    }

    /** Back to the view's centre, scale 1, no rotation. */
    public void h() {
        l = getWidth() / 2;
        m = getHeight() / 2;
        q = 1f;
        p = 0f;
        invalidate();
    }

    /** Draws the text centred on (x, y), scaled and rotated about that point. */
    public void e(Canvas canvas, int x, int y, float scale, float rotate) {
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = y - lines.length * lineHeight / 2;
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineHeight - fm.ascent, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (l == 0 && m == 0) {
            l = w / 2;
            m = h / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Whole pixels move; the fraction left over counts toward the next move.
                int dx = (int) (event.getX() - lastX);
                int dy = (int) (event.getY() - lastY);
                l += dx;
                m += dy;
                lastX += dx;
                lastY += dy;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        e(canvas, l, m, q, p);
    }
}
