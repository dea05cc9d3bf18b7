/*
 * Defines the four explore pages as a Parcelable enum that writes only the constant's name.
 * CREATOR reads that name back through valueOf.
 */
package com.gartedor.fitness.ui.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** Explore page IDs. */
@Keep
public enum class ExplorePage : Parcelable {
  Featured,
  Workouts,
  Plans,
  Creators;

  @Override
  public override fun describeContents(): Int = 0

  @Override
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  public class ExplorePageCreator : Parcelable.Creator<ExplorePage> {
    @Override
    public override fun createFromParcel(parcel: Parcel): ExplorePage = valueOf(parcel.readString()!!)

    @Override
    public override fun newArray(size: Int): Array<ExplorePage?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ExplorePage> = ExplorePageCreator()
  }
}
