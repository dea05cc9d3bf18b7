/*
 * Holds the image and video URLs for an exercise. Moshi maps the JSON keys image, videoMovement
 * and videoFull to these fields, and videoFull may be absent. The class can be sent as a
 * Parcelable or kept as a Serializable. Parceling writes each URL with writeSerializable, and the
 * Creator reads the three back in the same order.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.net.URL
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseMedia (
        @Json(name = "image")
        val imageUrl: URL,
        @Json(name = "videoMovement")
        val movementVideoUrl: URL,
        @Json(name = "videoFull")
        val explanationVideoUrl: URL?
) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        /**
         * Rebuilds an instance from a Parcel and is exposed through CREATOR below.
         */
        class Creator : Parcelable.Creator<ExerciseMedia> {
                /**
                 * Reads must follow the order used in writeToParcel: image, movement, then
                 * explanation.
                 */
                override fun createFromParcel(parcel: Parcel): ExerciseMedia {
                        return ExerciseMedia(
                                parcel.readSerializable() as URL,
                                parcel.readSerializable() as URL,
                                parcel.readSerializable() as URL?
                        )
                }
                override fun newArray(size: Int): Array<ExerciseMedia?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<ExerciseMedia> = Creator()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(imageUrl)
                dest.writeSerializable(movementVideoUrl)
                // A null explanation URL is written as a null marker, which readSerializable
                // returns as null.
                dest.writeSerializable(explanationVideoUrl)
        }


}
