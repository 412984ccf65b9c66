/*
 * Checks three adapters outside any screen: each is bound into a bare RecyclerView laid out by
 * hand, and the title view of one row is read. The article and image adapters must show their
 * first model's title, and the tab adapter white text on row 0 and black on row 1.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nezen.huiam.ahr.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.ImageModel;

@RunWith(RobolectricTestRunner.class)
public class UnscreenedAdaptersTest {

    /**
     * A plain Activity only lends a context for the RecyclerViews; JUnit builds it anew for each
     * test, as it makes a new instance per test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void adaptersBindTheirRows() {
        assertEquals(ArticleModel.getData().get(0).title, title(new ArticleAdapter(ArticleModel.getData()), 0).getText());
        assertEquals(ImageModel.getData1().get(0).title, title(new ImageModelAdapter(ImageModel.getData1()), 0).getText());
        TabTextAdapter tabs = new TabTextAdapter(Arrays.asList("植物", "动物"));
        assertEquals(0xFFFFFFFF, title(tabs, 0).getCurrentTextColor());
        assertEquals(0xFF000000, title(tabs, 1).getCurrentTextColor());
    }

    private TextView title(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Measuring and laying out at 1080×4000 px makes RecyclerView create and bind rows without
        // a window; a row past that height gets no holder and the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
    }
}
