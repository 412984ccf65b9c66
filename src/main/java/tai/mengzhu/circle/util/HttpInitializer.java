/*
 * Builds an OkHttp client with a file-backed cookie jar in the external cache directory and
 * 10-second connect, read and write timeouts. It passes that client to o.m, then configures j.e_2
 * with the RxHttpCache file, a size argument of 100000 and the REQUEST_NETWORK_FAILED_READ_CACHE
 * mode.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import j.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    /**
     * A default client created when the class loads; init builds its own client and does not
     * replace this field.
     */
    static OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application app) {
        File cookieFile = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okClient = new OkHttpClient.Builder()
                .cookieJar(new j.f.e.a(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();

        o.m(okClient);
        o.p(true, true);

        File cacheFile = new File(app.getExternalCacheDir(), "RxHttpCache"); //设置缓存路径
        j.e_2.h(cacheFile, 100000L, j.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE); //全局设置缓存模式
        j.e_2.j("time");
    }


}
