/*
 * Calls listener.onSuccess with the stored path; ImageDownloader posts it to the UI thread when
 * the target file already exists.
 */
package tai.mengzhu.circle.util;

final class SuccessRunnable implements Runnable {
    final DownloadListener listener;
    final String filePath;

    SuccessRunnable(DownloadListener listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override

    public final void run() {
        listener.onSuccess(filePath);
    }
}
