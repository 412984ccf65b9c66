/*
 * Writes a Bitmap to a file and passes the path to GalleryScanner.scanFile. saveBitmap uses the
 * App save path and saveBitmapToDir takes a directory; both lead to saveBitmapWithFormat as a PNG
 * at quality 100 with an IMG_ timestamp name. The absolute path is returned on success and null
 * when writing fails.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.graphics.Bitmap;

import media.picker.FileNames;
import media.picker.GalleryScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tai.mengzhu.circle.App;

public class BitmapSaver {
    public static String generateFileName() {
        // The name comes from FileNames.timestamp(). Calls that return the same value would
        // overwrite each other's file.
        return "IMG_" + FileNames.timestamp() + ".png";
    }

    public static String saveBitmapWithFormat(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String directory, String fileName, int quality) {
        // Nothing here creates the directory, so it must already exist; otherwise opening the
        // stream fails and null is returned.
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an exception, so the shared catch handles it
            // and returns null.
            if (!bitmap.compress(format, quality, out)) throw new IOException("compress failed: " + file);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written, so no path is scanned or returned.
            return null;
        }
        String savePath = file.getAbsolutePath();
        GalleryScanner.scanFile(context, savePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + savePath);
        return savePath;
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmapToDir(context, bitmap, App.getContext().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bitmap, String directory) {
        // PNG is lossless, so Android ignores the quality value of 100.
        return saveBitmapWithFormat(context, bitmap, Bitmap.CompressFormat.PNG, directory, generateFileName(), 100);
    }
}
