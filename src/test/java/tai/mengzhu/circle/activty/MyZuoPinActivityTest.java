/*
 * Checks the saved-works screen against rows stored with LitePal: the list, a preview dialog on
 * tap, a reload when a SaveModel event is posted, deletion behind a confirm dialog, and the empty
 * layout. Any rows are saved before the activity is built. The list size is read as the
 * RecyclerView's child count after idling the main looper, which matches the item count only while
 * every row fits on screen.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nezen.huiam.ahr.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.entity.MyModel;
import tai.mengzhu.circle.entity.SaveModel;

@RunWith(RobolectricTestRunner.class)
public class MyZuoPinActivityTest {

    private static void save(String path) {
        MyModel model = new MyModel();
        model.setImg(path);
        assertTrue(model.save());
    }

    private static RecyclerView open() {
        RecyclerView rv = Robolectric.buildActivity(MyZuoPinActivity.class).setup().get().findViewById(R.id.rv);
        ShadowLooper.idleMainLooper();
        return rv;
    }

    /**
     * Each counted row must have the img view, which the empty layout lacks, so an empty list
     * cannot pass as one item.
     */
    private static int items(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertNotNull(rv.getChildAt(i).findViewById(R.id.img));
        }
        return rv.getChildCount();
    }

    private static View find(View view, Class<?> type, String text) {
        // A null text matches any view of the type; with text, the view is cast to TextView, so
        // type must be TextView or a subclass.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Long-presses the first row, requires the delete confirm dialog, then clicks the button whose
     * text is action; each idle lets the dialog or the list update run.
     */
    private static void longPressThenClick(RecyclerView rv, String action) {
        assertTrue(rv.getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(decor, TextView.class, "确定要删除吗？"));
        find(decor, TextView.class, action).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsSavedWorksPreviewsOnTapAndReloadsOnSave() {
        save("/sdcard/a.png");
        save("/sdcard/b.png");
        RecyclerView rv = open();
        assertEquals(2, items(rv));

        rv.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(find(preview.getWindow().getDecorView(), ImageView.class, null));
        preview.dismiss();

        save("/sdcard/c.png");
        // c.png is stored without the editor; posting SaveModel alone must make the list reload
        // and show it.
        EventBus.getDefault().post(new SaveModel());
        assertEquals(3, items(rv));
    }

    @Test
    public void longPressDeletesOnlyWhenConfirmed() {
        save("/sdcard/a.png");
        save("/sdcard/b.png");
        RecyclerView rv = open();

        longPressThenClick(rv, "取消");
        assertEquals(2, items(rv));
        assertEquals(2, LitePal.findAll(MyModel.class).size());

        // Deleting the first row removes a.png, so both the table and the list drop to one and
        // b.png remains.
        longPressThenClick(rv, "删除");
        assertEquals(1, items(rv));
        assertEquals(1, LitePal.findAll(MyModel.class).size());
        assertEquals("/sdcard/b.png", LitePal.findAll(MyModel.class).get(0).getImg());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTableShowsEmptyUi() {
        RecyclerView rv = open();
        // With no rows the list has one child, the empty layout, with no img view and with the
        // empty-list text.
        assertEquals(1, rv.getChildCount());
        assertNull(rv.getChildAt(0).findViewById(R.id.img));
        assertNotNull(find(rv.getChildAt(0), TextView.class, "暂无作品"));
    }
}
