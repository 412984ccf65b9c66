/*
 * Lists font asset paths, shows each as a name without the typeface/ folder and file extension,
 * and renders it in its own font. An uncached font is read from assets on a new background thread,
 * stored in a concurrent cache keyed by the item string, and applied on the main thread. The entry
 * 默认字体 maps to Typeface.DEFAULT without any load. getTypeface looks up the same cache, so it
 * yields null for a key that has not been loaded yet. The selected row gets a purple background.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nezen.huiam.ahr.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字体选择 adapter
 */
public class TypefaceAdapter extends SelectableAdapter<String, BaseViewHolder> {
    /**
     * Concurrent because loader threads write to it while the main thread reads it during binding.
     */
    private final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
        selectedPosition = 0;
    }

    /**
     * Runs on a worker thread: it reads the font, caches it, then sends an empty message to a
     * main-looper Handler, so the TextView is touched only on the UI thread.
     */
    private void loadTypeface(String filePath, final TextView textView) {
        Typeface typeface = Typeface.createFromAsset(P().getAssets(), filePath);
        typefaceCache.put(filePath, typeface);
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The TextView was captured at bind time; a row rebound to another item since
                // then keeps its own font.
                if (filePath.equals(textView.getTag())) textView.setTypeface(typefaceCache.get(filePath));
            }
        };
        handler.sendEmptyMessage(0);
    }

    public Typeface getTypeface(int position) {
        String path = Y(position);
        return typefaceCache.get(path);
    }

    @Override
    protected void I(BaseViewHolder helper, String item) {
        final TextView textView = helper.getView(R.id.tv_item);
        String name = item;
        // index > 0 leaves a name that starts with a dot untouched; e.g. typeface/Kai.ttf becomes
        // typeface/Kai here and Kai after the replace below.
        int index = name.lastIndexOf(".");
        if (index > 0) {
            name = name.substring(0, index);
        }

        name = name.replace("typeface/", "");
        textView.setText(name);
        // The tag records which item this view now shows; the loader checks it before applying its
        // font.
        textView.setTag(item);

        // The cache is only checked before the load, so a fast rebind can start a second load of the
        // same font.
        if (!typefaceCache.containsKey(item)) {
            if (!item.equals("默认字体")) {
                new Thread(() -> loadTypeface(item, textView)).start();
            } else {
                // The default entry is not an asset, so it is cached as Typeface.DEFAULT and
                // applied at once.
                typefaceCache.put(item, Typeface.DEFAULT);
                textView.setTypeface(typefaceCache.get(item));
            }
        } else {
            textView.setTypeface(typefaceCache.get(item));
        }

        if (selectedPosition == Z(item)) {
            // Rows are recycled, so the other branch must reset the background to transparent.
            textView.setBackgroundColor(Color.parseColor("#7834E9"));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
