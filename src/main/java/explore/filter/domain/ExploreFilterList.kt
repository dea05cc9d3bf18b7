/*
 * Lets a list of ExploreFilter be written to and rebuilt from a Parcel. writeToParcel writes a
 * leading int before the typed list, and the creator reads and discards that int before reading
 * the list back. The two methods must therefore keep the same order.
 */
package explore.filter.domain

import android.os.Parcel
import android.os.Parcelable
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

class ExploreFilterList : ArrayList<ExploreFilter>(), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExploreFilterList> = ExploreFilterListCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader skips exactly one int before the list, so removing or adding a field here
        // would misalign every filter read back.
        dest.writeInt(1)
        dest.writeTypedList(this)
    }

    internal class ExploreFilterListCreator : Parcelable.Creator<ExploreFilterList> {
        override fun createFromParcel(source: Parcel): ExploreFilterList {
            source.readInt()
            // Entries are rebuilt with ExploreFilter.CREATOR into a fresh list, so the result
            // holds new objects in the same order.
            return ExploreFilterList().apply { source.readTypedList(this, ExploreFilter.CREATOR) }
        }

        override fun newArray(size: Int): Array<ExploreFilterList?> {
            return arrayOfNulls(size)
        }
    }
}
