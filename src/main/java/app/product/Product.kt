package app.product

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: Long,
    val title: String,
    val description: String,
    val fit: String,
    val canonicalColour: String,
    val colour: String,
    val sku: String,
    val mediaImages: List<MediaImage>,
    val featuredMediaImage: MediaImage,
    val label: String,
    val objectID: String,
    val rating: Float?,
    val handle: String?
) : Parcelable {
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Product> = object : android.os.Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product {
                return Product(
                 source!!.readLong(),
                 source!!.readString()!!,
                 source!!.readString()!!,
                 source!!.readString()!!,
                 source!!.readString()!!,
                 source!!.readString()!!,
                 source!!.readString()!!,
                 List(source!!.readInt()) { MediaImage.CREATOR!!.createFromParcel(source)!! },
                 MediaImage.CREATOR!!.createFromParcel(source)!!,
                 source!!.readString()!!,
                 source!!.readString()!!,
                 if (source!!.readInt() == 0) null else source!!.readFloat(),
                 source!!.readString()
                )
            }
            override fun newArray(size: Int): Array<Product?>{
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeLong(id)
        dest!!.writeString(title)
        dest!!.writeString(description)
        dest!!.writeString(fit)
        dest!!.writeString(canonicalColour)
        dest!!.writeString(colour)
        dest!!.writeString(sku)
        // The count comes first so that List(readInt()) on the reading side knows how many images
        // follow; an empty list writes 0 and nothing else.
        dest!!.writeInt(mediaImages.size)
        for (mediaImage in mediaImages) {
            mediaImage.writeToParcel(dest, flags)
        }
        featuredMediaImage.writeToParcel(dest, flags)
        dest!!.writeString(label)
        dest!!.writeString(objectID)
        // A rating of 4.5 writes 1 then 4.5, and null writes only 0; the reader reads the flag
        // before deciding whether a float follows.
        if (rating != null) {
            dest!!.writeInt(1)
            dest!!.writeFloat(rating)
        }
        else {
            dest!!.writeInt(0)
        }
        // writeString accepts null, which is why handle is read back without !!.
        dest!!.writeString(handle)
    }
}
