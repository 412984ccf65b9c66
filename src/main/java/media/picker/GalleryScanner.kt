package media.picker

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Tells the gallery of a new file.
 */
object GalleryScanner {
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
