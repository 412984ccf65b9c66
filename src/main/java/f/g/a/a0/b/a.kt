package f.g.a.a0.b

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import media.picker.PickerMediaActivity
import media.picker.PickerMediaItem
import media.picker.PickerMediaOptions

/**
 * Opens the media picker with the given options; the result carries the picked items.
 */
class a : ActivityResultContract<PickerMediaOptions, a.Result>() {
    // The request's code (the options' media type), kept from the launch for the result.
    private var code = 0

    class Result(private val picked: Boolean, private val code: Int, private val items: List<PickerMediaItem>) {
        /** Whether anything was picked. */
        fun d(): Boolean = picked

        /** The request's code: the media type that was asked for. */
        fun c(): Int = code

        /** Path of the first picked item. */
        fun b(): String = items.first().path
    }

    override fun createIntent(context: Context, input: PickerMediaOptions): Intent {
        code = input.mediaType()
        return Intent(context, PickerMediaActivity::class.java).putExtra("PickerMediaOptions", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        @Suppress("DEPRECATION")
        val items = intent?.getParcelableArrayListExtra<PickerMediaItem>("PickerMediaOptions")
        val picked = resultCode == 1000 && !items.isNullOrEmpty()
        return Result(picked, code, if (picked) items!! else emptyList())
    }
}
