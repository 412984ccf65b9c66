package lib.permission.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * MANAGE_EXTERNAL_STORAGE means all-files access (below API 30: storage write access). On API 30+
     * WRITE_EXTERNAL_STORAGE no longer grants shared-storage writes, so all-files access counts for it too.
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean {
        val allFiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
        return when (permission) {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) allFiles
                else selfGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> allFiles || selfGranted(context, permission)
            else -> selfGranted(context, permission)
        }
    }

    private fun selfGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
