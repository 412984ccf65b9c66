/*
 * Drives the image editor under Robolectric with native graphics, so bitmaps hold real pixels that
 * the tests read back. Most tests start the editor on a 100×100 all-blue PNG from the cache dir
 * and wait until the editing view has a drawable. Tools are picked by clicking rows of the tab
 * list, and results that arrive after a click are awaited with waitFor or a short main-looper
 * idle. The tests cover graffiti with undo and redo, text stickers, the unsaved-edit dialog,
 * saving behind the storage permission, starting without an image, an image that never loads and
 * late font loads.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestWait.waitFor;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nezen.huiam.ahr.R;
import com.xinlan.imageeditlibrary.editimage.view.PaintView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.adapter.TypefaceAdapter;
import tai.mengzhu.circle.entity.MyModel;
import tai.mengzhu.circle.entity.SaveModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * Counts SaveModel events delivered while this object is registered with the default EventBus;
     * only the save test registers it.
     */
    private int saves;

    @Subscribe
    public void onSave(SaveModel event) {
        saves++;
    }

    @Test
    public void graffitiUndoTextAndBackWithEdits() throws Exception {
        EditImageActivity a = start(true, 0);
        View undo = a.findViewById(R.id.undo_btn), redo = a.findViewById(R.id.redo_btn);
        assertEquals(View.GONE, undo.getVisibility());
        // Tab 0 opens the graffiti tool and tab 1 the text tool, going by the panels and buttons
        // the tests use after each.
        tab(a, 0);
        // A stroke over bitmap pixel (25, 25), placed through the fit matrix.
        float[] p = {25, 25};
        ((ImageViewTouch) a.findViewById(R.id.image_edit)).getImageViewMatrix().mapPoints(p);
        View paint = a.findViewById(R.id.paint_panel);
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0] - 10, p[1], 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[0] + 10, p[1], 0));
        a.findViewById(R.id.qib_graffiti_apply).performClick();
        // Applying completes later, so undo turning visible is taken as the sign that the edited
        // bitmap is in the view.
        waitFor(() -> undo.getVisibility() == View.VISIBLE);
        // (25, 25) lies under the stroke and takes the white pen colour PaintView starts with,
        // while (75, 75) lies away from it and keeps the blue.
        assertEquals(Color.WHITE, image(a).getPixel(25, 25));
        assertEquals(Color.BLUE, image(a).getPixel(75, 75));
        // In this PaintView getPaintBit goes back to null only when the panel is set to GONE, so
        // the panel was hidden by the apply.
        assertNull(((PaintView) paint).getPaintBit());

        // One undo brings back the unedited blue bitmap; with nothing left to undo, undo hides and
        // redo shows. plain is kept to compare with after the text edit.
        undo.performClick();
        Bitmap plain = image(a);
        assertEquals(Color.BLUE, plain.getPixel(25, 25));
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());

        tab(a, 1);
        View sticker = a.findViewById(R.id.text_sticker_panel);
        // The sticker panel is drawn before and after typing to prove the preview redraws; render
        // sizes its bitmap from the panel, so the panel must already be laid out with a non-zero
        // size.
        Bitmap before = render(sticker);
        ((EditText) a.findViewById(R.id.et_content)).setText("WWW");
        assertFalse(before.sameAs(render(sticker)));
        // Applying text after an undo hides redo again and must change the image from the plain
        // blue one.
        a.findViewById(R.id.qib_text_apply).performClick();
        waitFor(() -> undo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, redo.getVisibility());
        assertFalse(plain.sameAs(image(a)));

        // With an applied edit not yet saved, back opens a confirm dialog and keeps the activity;
        // only the dialog's confirm button finishes it.
        a.onBackPressed();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "编辑的图片还未保存,确认退出吗？"));
        assertFalse(a.isFinishing());
        find(dialog, "确定").performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveAsksPermissionThenWritesPngAndRow() throws Exception {
        EventBus.getDefault().register(this);
        EditImageActivity a = start(true, 0);
        // Environment.isExternalStorageManager(): an app op, read on the first external dir.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowAppOpsManager ops = shadowOf(a.getSystemService(AppOpsManager.class));
        String op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app = a.getPackageName();
        int uid = a.getApplicationInfo().uid;
        // With the app op errored the storage check fails, so the save click must show the dialog
        // with the grant-permission button.
        ops.setMode(op, uid, app, AppOpsManager.MODE_ERRORED);
        a.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权"));

        // Once allowed, the same click saves and closes the editor; finishing marks the end of the
        // save.
        ops.setMode(op, uid, app, AppOpsManager.MODE_ALLOWED);
        a.findViewById(R.id.topbar_right_btn).performClick();
        waitFor(a::isFinishing);
        List<MyModel> rows = LitePal.findAll(MyModel.class);
        assertEquals(1, rows.size());
        // The row's path lies under the app's save folder and that file decodes to the blue image,
        // so the image file was written, not just the row.
        assertTrue(rows.get(0).getImg().startsWith(App.getContext().getSavePath()));
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(rows.get(0).getImg()).getPixel(50, 50));
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saves);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void noPathLoadsStickerAndBackClosesToolThenFinishes() throws Exception {
        // No file and mode 1: start still waits for a drawable, and the editor opens with the
        // paint panel showing; a first back only hides that panel, the second finishes the
        // activity.
        EditImageActivity a = start(false, 1);
        View paint = a.findViewById(R.id.paint_panel);
        assertEquals(View.VISIBLE, paint.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, paint.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void toolsAndSaveWaitForAnImageThatNeverLoaded() {
        // The file does not exist, so no image loads; start is not used because it waits for a
        // drawable that never comes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("file_path", "/missing.png").putExtra("mode_index", 2);
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        // Each tool button, and persistEditedImage called directly, is tried without an image;
        // none may show a dialog, which getLatestDialog being null confirms, or finish the
        // activity.
        a.findViewById(R.id.qib_text_cancel).performClick();
        tab(a, 1);
        a.findViewById(R.id.qib_text_apply).performClick();
        tab(a, 0);
        a.findViewById(R.id.qib_graffiti_apply).performClick();
        a.persistEditedImage();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
    }

    @Test
    public void typefaceRowReboundBeforeItsFontLoadsKeepsItsOwnFont() throws Exception {
        // Binds a holder to the font entry, then rebinds it to the default entry before that font
        // loads; when the load completes the row must still hold Typeface.DEFAULT itself, not the
        // late font.
        EditImageActivity a = start(false, 0);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        TypefaceAdapter adapter = new TypefaceAdapter(Arrays.asList("默认字体", "typeface/DejaVuSans.ttf"));
        rv.setAdapter(adapter);
        BaseViewHolder row = adapter.onCreateViewHolder(rv, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        // getTypeface(1) turns non-null once the font has loaded; the sleep and idle then let any
        // update posted for the row run.
        waitFor(() -> adapter.getTypeface(1) != null);
        Thread.sleep(100);
        idle();
        assertSame(Typeface.DEFAULT, ((TextView) row.getView(R.id.tv_item)).getTypeface());
    }

    /**
     * Writes a 100×100 blue PNG, lossless so pixels read back exactly, or passes an empty path
     * when withFile is false, then starts the editor and waits up to 5 s for the editing view's
     * drawable.
     */
    private static EditImageActivity start(boolean withFile, int mode) throws Exception {
        String path = "";
        if (withFile) {
            Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blue.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                blue.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            path = file.getPath();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("file_path", path).putExtra("mode_index", mode);
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        waitFor(() -> ((ImageView) a.findViewById(R.id.image_edit)).getDrawable() != null);
        return a;
    }

    private static void tab(EditImageActivity a, int index) {
        ((RecyclerView) a.findViewById(R.id.recycler_edit_image_tab)).getChildAt(index).performClick();
        idle();
    }

    private static Bitmap image(EditImageActivity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image_edit)).getDrawable()).getBitmap();
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Depth-first search for the first TextView, buttons included as subclasses, whose text equals
     * the string; null when none matches.
     */
    private static View find(View view, String text) {
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Runs main-looper tasks due within the next 20 ms of fake time without sleeping; results from
     * other threads need waitFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
