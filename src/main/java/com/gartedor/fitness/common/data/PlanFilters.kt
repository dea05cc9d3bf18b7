/*
 * Holds optional plan filters, a goal and a day range, and writes them into a Parcel by hand. Each
 * field is stored as an int presence flag, 0 for null and 1 otherwise, followed by its value only
 * when present. CREATOR reads the same three slots back in the same order.
 */
package com.gartedor.fitness.common.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gartedor.fitness.common.api.fitness.model.Goal

@Keep
data class PlanFilters(
    val goal: Goal?,
    val minDay: Int?,
    val maxDay: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: goal null, minDay 3, maxDay null writes the ints 0, 1, 3, 0.
        if (goal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goal.writeToParcel(dest, flags)
        }
        if (minDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minDay)
        }
        if (maxDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDay)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanFilters> {
            override fun createFromParcel(parcel: Parcel): PlanFilters {
                // Arguments are evaluated left to right, so these reads consume flags and values
                // in write order; reordering either side shifts every later field.
                return PlanFilters(
                    if (parcel.readInt() == 0) null else Goal.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlanFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
