/*
 * An OkHttp callback that streams a response body into filePath and reports the result to a
 * DownloadListener on the activity's UI thread. A network failure, a non-success status or any
 * error during copying ends in listener.onFailure and a long 下载失败 toast. After the file is
 * flushed, onSuccess gets the path. Both streams are closed in finally whether or not copying
 * succeeded.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tai.mengzhu.circle.App;

public final class DownloadCallback implements Callback {
    final DownloadListener listener;
    final String filePath;
    final Activity activity;

    /**
     * Package-private, so it is built inside this package, as ImageDownloader does.
     */
    DownloadCallback(DownloadListener listener, String filePath, Activity activity) {
        this.listener = listener;
        this.filePath = filePath;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The Kotlin checks throw at once on a null argument, before any other work.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // 回调线程不是主线程，切回主线程再通知和提示
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                listener.onFailure();
                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] b = new byte[2048];
        File file = new File(filePath);

        try {
            // The body stream is taken before the status check, so finally still closes it when
            // the status is an error.
            inputStream = response.body() != null ? response.body().byteStream() : null;
            // A not-found or server error body is no image, so it is reported as a failure.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // Opened only after a successful status, so an error response never creates the file.
            fileOutputStream = new FileOutputStream(file);
            // 文件流下载
            while (true) {
                // Each read returns up to 2048 bytes; -1 marks the end of the stream and ends the
                // loop.
                Integer readResult = inputStream != null ? inputStream.read(b) : null;
                int readLength = readResult != null ? readResult : 0;
                if (readResult != null && readResult == -1) {
                    break;
                }
                // Only readLength bytes are written because a read can fill just part of the
                // buffer, e.g. 500 of 2048.
                fileOutputStream.write(b, 0, readLength);
            }
            fileOutputStream.flush();

            // 返回响应的保存路径
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onSuccess(filePath);
                }
            });
        } catch (Exception e) {
            // Bytes already written before the failure stay at filePath; this path does not delete
            // the file.
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onFailure();
                    Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
