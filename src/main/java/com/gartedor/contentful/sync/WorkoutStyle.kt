/*
 * Holds one workout style as three non-null strings, id, name and slug. It implements Parcelable
 * so it can travel between Android components, and the annotation has Moshi pick up
 * WorkoutStyleJsonAdapter for JSON.
 */
package com.gartedor.contentful.sync

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class WorkoutStyle public constructor(
  public val id: String,
  public val name: String,
  public val slug: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the fields in a fixed order that createFromParcel reads back by position. Both sides
   * must change together, or name and slug could swap.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(slug)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<WorkoutStyle> = WorkoutStyleCreator()
  }

  class WorkoutStyleCreator : Parcelable.Creator<WorkoutStyle> {
    /**
     * The !! checks fail only on a parcel whose strings were not written by writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = WorkoutStyle(
      id = parcel.readString()!!,
      name = parcel.readString()!!,
      slug = parcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<WorkoutStyle>(size)
  }
}
