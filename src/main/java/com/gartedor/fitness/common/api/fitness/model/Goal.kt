/*
 * Holds one goal read from JSON, where the key image maps to imageUrl, and carries it between
 * Android components as a Parcelable.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@JsonClass(generateAdapter = true)
data class Goal(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "title") val title: String,
    @field:Json(name = "image") val imageUrl: URL,
    @field:Json(name = "slug") val slug: String,
) : Parcelable {
    /**
     * capitalize uppercases only the first character, so "core strength" becomes "Core strength",
     * and an empty title stays empty.
     */
    fun displayGoalTitle(): String {
        return title.capitalize()
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; the URL travels as a
     * Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeSerializable(imageUrl)
        dest.writeString(slug)
    }

    class Creator : Parcelable.Creator<Goal> {
        override fun createFromParcel(parcel: Parcel): Goal {
            return Goal(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as URL,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Goal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Goal> = Creator()
    }
}
