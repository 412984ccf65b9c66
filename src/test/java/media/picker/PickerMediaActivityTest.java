package media.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestWait.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.EditImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerMediaActivityTest {
    static final List<String> paths = new ArrayList<>();

    /** MediaStore stand-in: a row per PNG the test wrote, in the columns asked for. */
    public static class FakeMediaStore extends ContentProvider {

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++) {
                cursor.newRow().add("_id", i + 1L).add("_data", paths.get(i)).add("_display_name", "p" + i);
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        paths.clear();
        for (int i = 0; i < 3; i++) {
            File file = new File(app.getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(30 + 10 * i, 17, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // All-files access needs a storage volume; MODE_DEFAULT leaves it to the permission grant.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    @Test
    public void gridLimitsSelectionAndReturnsIt() throws Exception {
        grantAllFiles();
        PickerMediaOptions options = new PickerMediaOptions();
        options.setMaxSelection(2);
        Activity picker = open(new Intent().putExtra("PickerMediaOptions", options)).get();
        assertEquals("选择图片", ((QMUITopBarLayout) picker.findViewById(R.id.picker_top_bar)).getTitleView().getText().toString());
        RecyclerView grid = grid(picker);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        picker.findViewById(R.id.picker_right_button).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals("最多2张图片", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.picker_right_button).performClick();
        assertEquals(1000, shadowOf(picker).getResultCode());
        ArrayList<PickerMediaItem> items = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("PickerMediaOptions");
        assertEquals(paths.subList(0, 2), List.of(items.get(0).getPath(), items.get(1).getPath()));
    }

    @Test
    public void withoutPermissionAsksAndLoadsAfterGrant() throws Exception {
        ActivityController<PickerMediaActivity> controller = open(new Intent().putExtra("PickerMediaOptions", new PickerMediaOptions()));
        Activity picker = controller.get();
        TextView ask = picker.findViewById(R.id.empty_view_button);
        assertEquals("去授权", ask.getText().toString());
        ask.performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(picker).getNextStartedActivity().getAction());
        grantAllFiles();
        controller.pause().resume();
        grid(picker);
    }

    @Test
    public void editorModeThreeLoadsThePickedImage() throws Exception {
        grantAllFiles();
        Activity editor = Robolectric.buildActivity(EditImageActivity.class, new Intent().putExtra("mode_index", 3)).setup().get();
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(editor).getNextStartedActivity();
        Activity picker = open(request).get();
        grid(picker).getChildAt(1).performClick();
        picker.findViewById(R.id.picker_right_button).performClick();
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ImageView image = editor.findViewById(R.id.image_edit);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 40);
    }

    private static void grantAllFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static ActivityController<PickerMediaActivity> open(Intent intent) {
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup();
    }

    private static RecyclerView grid(Activity picker) throws InterruptedException {
        RecyclerView grid = picker.findViewById(R.id.recycler_picker_media);
        waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 3);
        return grid;
    }
}
