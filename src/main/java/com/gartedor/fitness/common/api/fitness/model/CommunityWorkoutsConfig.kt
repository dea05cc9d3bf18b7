/*
 * Holds the community workout and collection lists read from JSON and carries them between Android
 * components as a Parcelable. writeToParcel writes each list as a count followed by each element's
 * own parcel form, and createFromParcel reads them back in that exact order, so the two must be
 * changed together. Lookups by id scan the workouts list in order.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityWorkoutsConfig(
    @Json(name = "workouts") val workouts: List<CommunityWorkout>,
    @Json(name = "collections") val collections: List<CommunityCollection>
) : Parcelable {
    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which this
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<CommunityWorkoutsConfig> {
        override fun createFromParcel(parcel: Parcel): CommunityWorkoutsConfig {
            // Reads the workouts count and that many workouts, then the collections count and
            // collections; any change in order from writeToParcel makes later reads consume the
            // wrong data.
            return CommunityWorkoutsConfig(
                parcel.readInt().let { size ->
                    ArrayList<CommunityWorkout>(size).apply {
                        repeat(size) {
                            add(CommunityWorkout.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<CommunityCollection>(size).apply {
                        repeat(size) {
                            add(CommunityCollection.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CommunityWorkoutsConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keeps the order of ids and drops ids with no match; a repeated id adds the workout again, so
     * ids [b, x, b] over workouts [a, b] give [b, b].
     */
    fun findWorkoutsByIds(ids: List<String>): List<CommunityWorkout> {
        return ArrayList<CommunityWorkout>().apply {
            ids.forEach { id ->
                workout(id)?.let { workout ->
                    add(workout)
                }
            }
        }
    }

    /**
     * Returns the first match or null; being a linear scan, findWorkoutsByIds costs ids times
     * workouts comparisons.
     */
    fun workout(id: String): CommunityWorkout? = workouts.firstOrNull { it.id == id }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(workouts.size)
            workouts.forEach {
                // Each element is written with flags 0, whatever flags this call received.
                it.writeToParcel(parcel, 0)
            }
            writeInt(collections.size)
            collections.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }
}
