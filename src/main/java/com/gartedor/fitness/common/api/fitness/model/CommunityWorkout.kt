/*
 * Holds a community workout as decoded from JSON and lets it be passed around as a Parcelable.
 * writeToParcel and Creator.createFromParcel hand-code the same field order, so any field that is
 * added, removed or reordered must change in both in step. Several BaseWorkout members are derived
 * rather than stored: the duration from the summary items and the author name from the embedded
 * author.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.gartedor.fitness.common.model.Equipment
import com.gartedor.fitness.common.model.WorkoutStyle

import g.a.a.b.n.Marker
import g.i.a.f.c.q.EquipmentUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.net.URL
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class CommunityWorkout(
    @Json(name = "id")
    override val id: String,

    @Json(name = "typeName")
    val typeName: String,

    @Json(name = "name")
    override val name: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "newUntilDate")
    override val newUntil: Date?,

    @Json(name = "description")
    override val description: String,

    @Json(name = "summary")
    val summary: List<WorkoutSummaryItem>,

    @Json(name = "equipment")
    override val legacyEquipment: List<String>?,

    @Json(name = "author")
    val communityAuthor: CommunityAuthor,

    @Json(name = "image")
    override val imageUrl: URL,

    @Json(name = "featureImage")
    override val heroImageUrl: URL,

    @Json(name = "mainVideo")
    val mainVideoUrl: URL,

    override val level: WorkoutLevel = WorkoutLevel.Intermediate,

    override val workoutType: WorkoutStyle? = null,

    @Json(name = "cmsEquipment")
    override val equipment: List<Equipment> = emptyList(),

    @Json(name = "environment")
    val environment: String?

) : Parcelable, Marker, BaseWorkout {

    override val authorName: String
        get() = communityAuthor.name

    override val durationInMinutes: Int?
        get() = WorkoutSummaryItem.durationFromSummary(summary)

    /**
     * This is not a constructor parameter, so it is left out of the parcel, equals and copy; an
     * instance rebuilt by Creator or made by copy starts with null.
     */
    override var heroVideoUrl: Uri? = null

    val equipmentList: List<String>
        get() = EquipmentUtils.equipmentList(this)

    /**
     * Always null; authorName comes from communityAuthor instead.
     */
    override val author: Author?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Summary and equipment are written as a count followed by each item. workoutType is written
     * as a 1 or 0 flag, followed by the item only when it is present. This lets the reader know
     * how many values to consume.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(typeName)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeSerializable(newUntil)
        parcel.writeString(description)
        parcel.writeInt(summary.size)
        summary.forEach { parcel.writeSerializable(it) }
        parcel.writeStringList(legacyEquipment)
        communityAuthor.writeToParcel(parcel, 0)
        parcel.writeSerializable(imageUrl)
        parcel.writeSerializable(heroImageUrl)
        parcel.writeSerializable(mainVideoUrl)
        // Level is stored by its enum name and read back with valueOf, which throws for a name the
        // enum no longer has.
        parcel.writeString(level.name)
        if (workoutType != null) {
            parcel.writeInt(1)
            workoutType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(equipment.size)
        equipment.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(environment)
    }

    class Creator : Parcelable.Creator<CommunityWorkout> {
        /**
         * Reads in exactly the order writeToParcel wrote; the !! on strings throws if a required
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CommunityWorkout {
            val id = parcel.readString()!!
            val typeName = parcel.readString()!!
            val name = parcel.readString()!!
            val subtitle = parcel.readString()!!
            // readSerializable returns the null that writeSerializable wrote for a missing date,
            // so newUntil round-trips as null.
            val newUntil = parcel.readSerializable() as Date?
            val description = parcel.readString()!!
            val summaryCount = parcel.readInt()
            val summary = ArrayList<WorkoutSummaryItem>(summaryCount)
            repeat(summaryCount) {
                summary += parcel.readSerializable() as WorkoutSummaryItem
            }
            // A legacyEquipment list written as null comes back as null from
            // createStringArrayList.
            val legacyEquipment = parcel.createStringArrayList()
            val communityAuthor = CommunityAuthor.CREATOR.createFromParcel(parcel)
            val imageUrl = parcel.readSerializable() as URL
            val heroImageUrl = parcel.readSerializable() as URL
            val mainVideoUrl = parcel.readSerializable() as URL
            val level = WorkoutLevel.valueOf(parcel.readString()!!)
            val workoutType = if (parcel.readInt() != 0) WorkoutStyle.CREATOR.createFromParcel(parcel) else null
            val equipmentCount = parcel.readInt()
            val equipment = ArrayList<Equipment>(equipmentCount)
            repeat(equipmentCount) {
                equipment += Equipment.CREATOR.createFromParcel(parcel)
            }
            val environment = parcel.readString()
            return CommunityWorkout(id, typeName, name, subtitle, newUntil, description, summary, legacyEquipment, communityAuthor, imageUrl, heroImageUrl, mainVideoUrl, level, workoutType, equipment, environment)
        }

        override fun newArray(size: Int): Array<CommunityWorkout?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityWorkout> = Creator()
    }
}
