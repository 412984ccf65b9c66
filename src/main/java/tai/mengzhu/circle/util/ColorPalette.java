/*
 * Holds three static lists filled on demand: 24 main colors, 9 pen colors and a single sticker
 * drawable id. Each getter fills its list on the first call that finds it empty, then returns that
 * same list object. Callers such as the color adapters therefore share it, and any change one
 * caller makes is seen by all.
 */
package tai.mengzhu.circle.util;

import android.graphics.Color;

import com.nezen.huiam.ahr.R;

import java.util.ArrayList;

public class ColorPalette {
    private static final ArrayList<Integer> mainColors = new ArrayList<>();
    private static final ArrayList<Integer> penColors = new ArrayList<>();
    private static final ArrayList<Integer> stickers = new ArrayList<>();

    public static ArrayList<Integer> getMainColors() {
        // The list is filled only when empty, so a caller that clears the shared list causes a
        // refill on the next call.
        if (mainColors.isEmpty()) {
            mainColors.add(Color.BLACK);
            mainColors.add(Color.WHITE);
            mainColors.add(Color.parseColor("#333333"));
            mainColors.add(Color.parseColor("#666666"));
            mainColors.add(Color.parseColor("#999999"));
            mainColors.add(Color.parseColor("#DDAEA4"));
            mainColors.add(Color.parseColor("#C67670"));
            mainColors.add(Color.parseColor("#B5607D"));
            mainColors.add(Color.parseColor("#B83B5D"));
            mainColors.add(Color.parseColor("#D6447D"));
            mainColors.add(Color.parseColor("#D64431"));
            mainColors.add(Color.parseColor("#B7574C"));
            mainColors.add(Color.parseColor("#7F3728"));
            mainColors.add(Color.parseColor("#B66233"));
            mainColors.add(Color.parseColor("#D59D65"));
            mainColors.add(Color.parseColor("#F6E668"));
            mainColors.add(Color.parseColor("#F4E4B4"));
            mainColors.add(Color.parseColor("#74BD4E"));
            mainColors.add(Color.parseColor("#7EC681"));
            mainColors.add(Color.parseColor("#4B6B77"));
            mainColors.add(Color.parseColor("#6CB0F1"));
            mainColors.add(Color.parseColor("#2E51EC"));
            mainColors.add(Color.parseColor("#0000EA"));
            mainColors.add(Color.parseColor("#4E13EA"));
        }
        return mainColors;
    }

    public static ArrayList<Integer> getPenColors() {
        // Order matters to GraffitiColorAdapter, which selects index 0, white, by default.
        if (penColors.isEmpty()) {
            penColors.add(Color.WHITE);
            penColors.add(Color.parseColor("#B2B2B2"));
            penColors.add(Color.BLACK);
            penColors.add(Color.parseColor("#FE1D1D"));
            penColors.add(Color.parseColor("#671414"));
            penColors.add(Color.parseColor("#FFA216"));
            penColors.add(Color.parseColor("#12AAFF"));
            penColors.add(Color.parseColor("#4908FF"));
            penColors.add(Color.parseColor("#F619FB"));
        }
        return penColors;
    }

    public static ArrayList<Integer> getStickers() {
        // Stickers are filled through fillStickers; its clear() has nothing to remove when called
        // from here, since the list is already empty.
        if (stickers.isEmpty()) {
            fillStickers();
        }
        return stickers;
    }

    private static void fillStickers() {
        stickers.clear();
        stickers.add(R.mipmap.kb);
    }
}
