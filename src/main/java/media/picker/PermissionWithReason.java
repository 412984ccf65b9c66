package media.picker;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Permission request with a reason: the reason is shown in a dialog before the system asks.
 */
public class PermissionWithReason {

    public interface Callback {
        /** All permissions are granted. */
        void onGranted();

        /** The request was cancelled or refused. */
        void onDenied();
    }

    public static void request(Activity activity, String reason, Callback callback, String... permissions) {
        if (PermissionRequester.allGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                    callback.onDenied();
                })
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    PermissionRequester.request(activity, permissions, result -> {
                        if (result) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    });
                })
                .show();
    }
}
