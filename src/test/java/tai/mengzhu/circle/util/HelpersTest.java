/*
 * Checks the lenient number and string reading of GsonHelper's Gson, and that BitmapSaver writes a
 * bitmap into a given folder, returning the file path, or null for a folder that does not exist.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.json.GsonHelper;

import com.google.gson.JsonParseException;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {

    /**
     * Boxed fields, so a value that was never set stays null instead of 0.
     */
    static class Row {
        Integer a;
        Long b;
        Double c;
        String s;
    }

    @Test
    public void gsonReadsEmptyNumbersAsZeroAndKeepsObjectText() {
        // Expected: the empty string and the string null read as 0 for Integer and Long, the
        // string 7 as 7.0, and an object in a String field as its compact JSON text.
        Row row = GsonHelper.getGson().fromJson("{\"a\":\"\",\"b\":\"null\",\"c\":\"7\",\"s\":{\"x\":1}}", Row.class);
        assertEquals(Integer.valueOf(0), row.a);
        assertEquals(Long.valueOf(0), row.b);
        assertEquals(Double.valueOf(7), row.c);
        assertEquals("{\"x\":1}", row.s);
        // A string that is not a number still fails.
        assertThrows(JsonParseException.class, () -> GsonHelper.getGson().fromJson("{\"b\":\"x\"}", Row.class));
    }

    @Test
    public void saveBitmapWritesPngIntoFolder() {
        // getExternalFilesDir creates the folder when needed, so the target exists.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("saved");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        String path = BitmapSaver.saveBitmapToDir(RuntimeEnvironment.getApplication(), bitmap, dir.getPath());
        assertEquals(dir, new File(path).getParentFile());
        // Decoding back at the same 30×20 size shows a readable image was written.
        Bitmap read = BitmapFactory.decodeFile(path);
        assertEquals(30, read.getWidth());
        assertEquals(20, read.getHeight());
        assertNull(BitmapSaver.saveBitmapToDir(RuntimeEnvironment.getApplication(), bitmap, new File(dir, "missing").getPath()));
    }
}
