package app.product

import android.os.Parcel
import android.os.Parcelable

data class MediaImage(
    val url: String
) : Parcelable {
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<MediaImage> = object : android.os.Parcelable.Creator<MediaImage> {
            override fun createFromParcel(source: Parcel): MediaImage {
                // readString()!! throws if a null string was read.
                return MediaImage(
                 source!!.readString()!!
                )
            }
            override fun newArray(size: Int): Array<MediaImage?>{
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(url)
    }
}
