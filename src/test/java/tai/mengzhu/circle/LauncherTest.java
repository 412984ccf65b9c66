/*
 * Clicks each entry on the main screen and checks which activity it starts, that the started
 * activity gets through setup without finishing, and what extras two entries pass. Robolectric
 * records started intents instead of launching them, so each target is built by hand from the
 * recorded intent.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nezen.huiam.ahr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.AllActivity;
import tai.mengzhu.circle.activty.EditImageActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MyZuoPinActivity;
import tai.mengzhu.circle.activty.SuCaiActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair is a view id and the activity its click must start; draw and album share the
        // editor, and sucai1 and sucai4 share one screen.
        Object[][] entries = {
                {R.id.draw, EditImageActivity.class},
                {R.id.album, EditImageActivity.class},
                {R.id.all, AllActivity.class},
                {R.id.sucai1, SuCaiActivity.class},
                {R.id.sucai4, SuCaiActivity.class},
                {R.id.mine, MyZuoPinActivity.class},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
        // The loop has already read every recorded intent, so these clicks are checked fresh;
        // getIntExtra is given 0 as its fallback, so expecting 3 and 4 proves the extras were
        // really set.
        main.findViewById(R.id.album).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("mode_index", 0));
        main.findViewById(R.id.sucai4).performClick();
        Intent sucai = shadowOf(main).getNextStartedActivity();
        assertEquals(4, sucai.getIntExtra("clickPos", 0));
        assertEquals("素材4", sucai.getStringExtra("title"));
    }
}
