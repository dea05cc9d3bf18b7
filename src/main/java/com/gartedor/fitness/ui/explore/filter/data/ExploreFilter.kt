/*
 * Holds one explore filter option and passes it through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so
 * the two must change together. Nullable ints and the body area are written as a 0 or 1 flag, with
 * the value following only when the flag is 1. Enums are written by their constant name.
 */
package com.gartedor.fitness.ui.explore.filter.data

import android.os.Parcel
import android.os.Parcelable
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import explore.filter.domain.FilterType

data class ExploreFilter(
    val name: String,
    val slug: String? = null,
    val isSelected: Boolean = false,
    val goalId: String? = null,
    val maxDay: Int? = null,
    val duration: Int? = null,
    val bodyArea: BodyArea? = null,
    val filterType: FilterType,
    val workoutRawType: List<Int>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreFilter> = Creator()
    }

    class Creator : Parcelable.Creator<ExploreFilter> {
        override fun createFromParcel(parcel: Parcel): ExploreFilter {
            // name is non-null, so a null string read here throws.
            val name = parcel.readString()!!
            val slug = parcel.readString()
            val isSelected = parcel.readInt() != 0
            val goalId = parcel.readString()
            // The presence flag is read first. For example, the pair 1, 30 gives 30, while a lone
            // 0 gives null and reads no value.
            val maxDay = if (parcel.readInt() == 0) null else parcel.readInt()
            val duration = if (parcel.readInt() == 0) null else parcel.readInt()
            // valueOf throws if the written name matches no BodyArea constant.
            val bodyArea = if (parcel.readInt() == 0) null else BodyArea.valueOf(parcel.readString()!!)
            val filterType = FilterType.valueOf(parcel.readString()!!)
            // A leading flag of 0 marks a null list, otherwise the size and the items follow
            val workoutRawType = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
            }

            return ExploreFilter(
                name = name,
                slug = slug,
                isSelected = isSelected,
                goalId = goalId,
                maxDay = maxDay,
                duration = duration,
                bodyArea = bodyArea,
                filterType = filterType,
                workoutRawType = workoutRawType,
            )
        }

        override fun newArray(size: Int): Array<ExploreFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(slug)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(goalId)
        if (maxDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDay!!)
        }
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }
        if (bodyArea == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(bodyArea!!.name)
        }
        // filterType needs no flag because it is never null.
        dest.writeString(filterType.name)
        if (workoutRawType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workoutRawType!!.size)
            // For example, the list [3, 7] is written as 1, 2, 3, 7.
            workoutRawType!!.forEach { dest.writeInt(it) }
        }
    }
}
