package tai.mengzhu.circle.util;

import android.content.Context;
import android.graphics.Bitmap;

import media.picker.j_2;
import media.picker.m;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tai.mengzhu.circle.App;

public class BitmapSaver {
    public static String generateFileName() {
        // The name comes from j_2.c(). Calls that return the same value would overwrite each
        // other's file.
        return "IMG_" + j_2.c() + ".png";
    }

    public static String saveBitmapWithFormat(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String directory, String fileName, int quality) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) throw new IOException("compress failed: " + file);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written, so no path is scanned or returned.
            return null;
        }
        String savePath = file.getAbsolutePath();
        m.l(context, savePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + savePath);
        return savePath;
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmapToDir(context, bitmap, App.getContext().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bitmap, String directory) {
        // PNG ignores the quality value, so 100 has no effect here.
        return saveBitmapWithFormat(context, bitmap, Bitmap.CompressFormat.PNG, directory, generateFileName(), 100);
    }
}
