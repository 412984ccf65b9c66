/*
 * A Kotlin-style companion exposes download. It builds a target path in the App save directory
 * from the current time in milliseconds, then enqueues an OkHttp GET whose response
 * DownloadCallback writes to disk and reports. If that path already exists, success is posted on
 * the UI thread through SuccessRunnable and no request is made.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tai.mengzhu.circle.App;

public final class ImageDownloader {

    /**
     * Callers reach download through this single shared instance, ImageDownloader.Companion.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void download(Activity activity, String sourceUrl, DownloadListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            String targetDir = app.getSavePath();
            File targetDirFile = new File(targetDir);
            if (!targetDirFile.exists()) {
                targetDirFile.mkdirs();
            }
            // E.g. 1700000000000 ms gives /1700000000000.png; a second call in the same
            // millisecond finds that file and reports success without downloading.
            String fileName = "/" + System.currentTimeMillis() + ".png";
            String targetFilePath = targetDirFile.getPath() + fileName;
            File file = new File(targetFilePath);
            if (file.exists()) {
                // 返回响应的保存路径
                activity.runOnUiThread(new SuccessRunnable(listener, targetFilePath));
                return;
            }
            Request request = new Request.Builder().url(sourceUrl).build();
            // A new client is built for each call, so the cookie jar and timeouts set up in
            // HttpInitializer do not apply to it.
            OkHttpClient okHttpClient = new OkHttpClient();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new DownloadCallback(listener, targetFilePath, activity));
        }
    }
}
