/*
 * Carries a titled set of optional workout filters between Android components as a Parcelable.
 * Fields are written in a fixed order: title, equipment slug, then a 0/1 presence flag followed by
 * the duration, type slug, then a presence flag followed by the body area's enum name. Reading
 * must follow exactly the same order.
 */
package com.gartedor.fitness.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gartedor.fitness.common.api.fitness.model.BodyArea

@Keep
data class WorkoutFilter(
  val title: String,
  val equipmentSlug: String? = null,
  val duration: Int? = null,
  val typeSlug: String? = null,
  val bodyArea: BodyArea? = null
): Parcelable {
  companion object CREATOR: Parcelable.Creator<WorkoutFilter> {
    override fun createFromParcel(parcel: Parcel): WorkoutFilter {
      // A null title in the parcel throws here; a flag of 1 for duration 30 reads back as 30.
      return WorkoutFilter(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BodyArea.valueOf(parcel.readString()!!),
      )
    }
    override fun newArray(size: Int): Array<WorkoutFilter?> {
      return arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(title)
      writeString(equipmentSlug)
      if (duration == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(duration)
      }
      writeString(typeSlug)

      if (bodyArea == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(bodyArea.name)
      }
    }
  }
}
