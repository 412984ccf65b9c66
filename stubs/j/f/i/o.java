// Stand-in for RxHttp's global set-up (minified name kept): keeps the OkHttp client and debug flags.
package j.f.i;

import okhttp3.OkHttpClient;

public class o {
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    /** Sets the OkHttpClient used for every request. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Sets whether requests are logged, and whether long logs are printed in segments. */
    public static void p(boolean debugMode, boolean segmentPrintMode) {
        debug = debugMode;
        segmentPrint = segmentPrintMode;
    }
}
