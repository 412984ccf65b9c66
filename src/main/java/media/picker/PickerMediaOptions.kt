package media.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * What the picker shows and how many items may be chosen: media type 1 image, 2 video, else audio.
 */
class PickerMediaOptions() : Parcelable {
    private var mediaType = 1
    private var maxSelection = 9
    private var minSelection = 1

    private constructor(parcel: Parcel) : this() {
        mediaType = parcel.readInt()
        maxSelection = parcel.readInt()
        minSelection = parcel.readInt()
    }

    fun mediaType(): Int = mediaType

    fun maxSelection(): Int = maxSelection

    fun minSelection(): Int = minSelection

    fun setImageType() {
        mediaType = 1
    }

    fun setMaxSelection(count: Int) {
        maxSelection = count
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaType)
        dest.writeInt(maxSelection)
        dest.writeInt(minSelection)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerMediaOptions> {
            override fun createFromParcel(source: Parcel) = PickerMediaOptions(source)

            override fun newArray(size: Int) = arrayOfNulls<PickerMediaOptions>(size)
        }
    }
}
