/*
 * Lists the two pages the custom home screen can open on. Each value is parcelled as its name and
 * read back with valueOf.
 */
package com.gartedor.fitness.ui.custom.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class CustomPage : Parcelable {

    Workout,
    Plan;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomPage> {
            // A string with no matching constant makes valueOf throw IllegalArgumentException, and
            // a null string fails at !!.
            override fun createFromParcel(parcel: Parcel): CustomPage =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<out CustomPage?> = arrayOfNulls(size)
        }
    }
}
