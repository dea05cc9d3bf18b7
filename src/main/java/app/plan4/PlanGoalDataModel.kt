/*
 * Carries a plan goal and implements Parcelable by hand, so writeToParcel and CREATOR must handle
 * the fields in the same order: id, title, imageUrl, slug.
 */
package app.plan4

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

data class PlanGoalDataModel(
    val id: String,
    val title: String,
    val imageUrl: URL,
    val slug: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The URL goes in as a Serializable, so createFromParcel must read it back with
        // readSerializable and cast it.
        dest.writeSerializable(imageUrl)
        dest.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanGoalDataModel> = object : Parcelable.Creator<PlanGoalDataModel> {
            override fun createFromParcel(parcel: Parcel): PlanGoalDataModel {
                // The non-null assertions throw if a string comes back null; writeToParcel writes
                // only non-null fields, so a parcel it produced passes.
                return PlanGoalDataModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as URL,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlanGoalDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
