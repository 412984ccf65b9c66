package media.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * One MediaStore row; path is the DATA column.
 */
data class PickerMediaItem(val id: Long, val path: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerMediaItem> {
            override fun createFromParcel(source: Parcel) =
                PickerMediaItem(source.readLong(), source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<PickerMediaItem>(size)
        }
    }
}
