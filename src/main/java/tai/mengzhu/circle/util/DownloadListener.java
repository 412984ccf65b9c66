/*
 * A pair of download outcomes: onSuccess receives the saved file path, and onFailure carries no
 * details.
 */
package tai.mengzhu.circle.util;

public interface DownloadListener {
    void onSuccess(String filePath);

    void onFailure();
}
