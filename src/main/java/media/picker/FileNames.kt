package media.picker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File-name part for saved images: the current time to the millisecond.
 */
object FileNames {
    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
}
