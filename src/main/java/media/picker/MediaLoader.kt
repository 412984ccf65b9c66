package media.picker

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlin.concurrent.thread

/**
 * Reads images, videos or audio from MediaStore, newest first, off the main thread.
 */
object MediaLoader {

    interface MediaLoadCallback {
        fun onLoaded(mediaItems: ArrayList<PickerMediaItem>)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadImages(context: Context, callback: MediaLoadCallback) =
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback)

    fun loadVideos(context: Context, callback: MediaLoadCallback) =
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback)

    fun loadAudio(context: Context, callback: MediaLoadCallback) =
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, callback)

    @Suppress("DEPRECATION")
    private fun load(context: Context, uri: Uri, callback: MediaLoadCallback) {
        val resolver = context.applicationContext.contentResolver
        thread {
            val items = ArrayList<PickerMediaItem>()
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME
            )
            resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(1) ?: continue
                        items.add(PickerMediaItem(cursor.getLong(0), path, cursor.getString(2) ?: ""))
                    }
                }
            mainHandler.post { callback.onLoaded(items) }
        }
    }
}
