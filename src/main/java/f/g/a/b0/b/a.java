package f.g.a.b0.b;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import media.picker.PermissionRequester;

/**
 * Permission request with a reason: the reason is shown in a dialog before the system asks.
 */
public class a {

    public interface a_2 {
        /** All permissions are granted. */
        void a();

        /** The request was cancelled or refused. */
        void b();
    }

    public static void a(Activity activity, String reason, a_2 callback, String... permissions) {
        if (PermissionRequester.allGranted(activity, permissions)) {
            callback.a();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                    callback.b();
                })
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    PermissionRequester.request(activity, permissions, result -> {
                        if (result) {
                            callback.a();
                        } else {
                            callback.b();
                        }
                    });
                })
                .show();
    }
}
