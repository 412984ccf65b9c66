package media.picker

import com.nezen.huiam.ahr.R

object ViewIds {
    val TOP_BAR = R.id.picker_top_bar
    val RIGHT_BUTTON = R.id.picker_right_button
    val RECYCLER_PICKER_MEDIA = R.id.recycler_picker_media
    val EMPTY_VIEW = R.id.picker_empty_view
    val PICKER_THUMBNAIL = R.id.picker_thumbnail
    val PICKER_SELECTED_MARK = R.id.picker_selected_mark
}
