package media.picker

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the media picker with the given options; the result carries the picked items.
 */
class PickMediaContract : ActivityResultContract<PickerMediaOptions, PickMediaContract.Result>() {
    // The request's code (the options' media type), kept from the launch for the result.
    private var code = 0

    /** [picked]: whether anything was picked; [requestCode]: the media type that was asked for. */
    class Result(val picked: Boolean, val requestCode: Int, private val items: List<PickerMediaItem>) {
        /** Path of the first picked item. */
        fun firstPath(): String = items.first().path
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
