/*
 * Holds one piece of equipment as three strings. It is decoded from JSON by a generated adapter
 * and passed between Android components as a Parcelable that writes and reads its fields in the
 * same order.
 */
package com.gartedor.fitness.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Equipment(val id: String, val name: String, val slug: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(slug)
        }
    }

    companion object {
        @Suppress("unused") // Parcelable requires 'CREATOR'
        @JvmField
        val CREATOR = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(source: Parcel): Equipment = with(source) {
                // Reads must follow the id, name, slug order used in writeToParcel, and a null
                // string from the parcel throws at the !! check.
                Equipment(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Equipment>(size)
        }
    }
}
