package media.picker

import com.nezen.huiam.ahr.R

object LayoutIds {
    val PICKER_MEDIA = R.layout.activity_picker_media
    val PICKER_MEDIA_ITEM = R.layout.item_picker_media
}
