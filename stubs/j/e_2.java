// Stand-in for RxHttp's cache settings (minified name kept): keeps the cache folder, size, mode and ignored keys.
package j;

import java.io.File;

public class e_2 {
    private static File cacheDir;
    private static long maxSize;
    private static j.f.b.b cacheMode;
    private static String[] excludeKeys = new String[0];

    /** Sets the cache folder, its size limit in bytes and the global cache mode. */
    public static void h(File dir, long size, j.f.b.b mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    /** Sets the request parameters left out of cache keys. */
    public static void j(String... keys) {
        excludeKeys = keys;
    }
}
