/*
 * Holds a community workout parsed from JSON by a Moshi-generated adapter, and lets it travel
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * mirror each other: every field is written and read at the same position, each list goes as a
 * count followed by its items, and each nullable nested object goes after a 0/1 presence flag. The
 * Workout2 and EquipmentProvider getters derive the author name, duration, new flag and equipment
 * names from the stored fields on each read.
 */
package com.gartedor.contentful.sync.datamodels

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.contentsync.EquipmentProvider
import app.contentsync.Workout2
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.WorkoutSummaryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * The generated adapter maps some JSON names onto differently named properties, for example image
 * to imageUrl, featureImage to heroImageUrl, author to communityAuthor and cmsEquipment to
 * equipment.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CommunityWorkout(

    @Json(name = "id") override val id: String,
    @Json(name = "typeName") val typeName: String,
    @Json(name = "name") override val name: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "newUntilDate") override val newUntil: Date?,
    @Json(name = "description") override val description: String,
    @Json(name = "summary") val summary: List<WorkoutSummaryItem>,
    @Json(name = "equipment") override val legacyEquipment: List<String>?,
    @Json(name = "author") val communityAuthor: CommunityAuthor,
    @Json(name = "image") val imageUrl: URL,
    @Json(name = "featureImage") override val heroImageUrl: URL,
    @Json(name = "heroVideoUrl") override val heroVideoUrl: Uri? = null,
    @Json(name = "mainVideo") val mainVideoUrl: URL,
    @Json(name = "landscapeVideoUrl") val landscapeVideoUrl: URL? = null, // community workouts landscapeVideoUrl & portraitVideoUrl are null by default
    @Json(name = "portraitVideoUrl") val portraitVideoUrl: URL? = null, // community workouts landscapeVideoUrl & portraitVideoUrl are null by default
    @Json(name = "defaultVideoUrl") val defaultVideoUrl: URL? = null, // community workouts landscapeVideoUrl & portraitVideoUrl are null by default
    override val level: WorkoutLevel = WorkoutLevel.Intermediate,
    override val workoutType: WorkoutStyle? = null,
    @Json(name = "cmsEquipment") override val equipment: List<Equipment> = emptyList(),
    @Json(name = "environment") val environment: String?,
    @Json(name = "authorImageDataModel") override val author: AuthorImageDataModel? = null

) : Parcelable, EquipmentProvider, Workout2 {

    // Taken from the required community author, not from the optional author property.
    override val authorName: String
        get() = communityAuthor.name

    // Computed from the summary items on every read, not stored or parcelled.
    override val durationInMinutes: Int?
        get() = WorkoutSummaryItem.totalDurationInMinutes(summary)
    override val isNew: Boolean
        get() = Workout2.NewWorkoutCheck.isNewWorkout(this)

    // Resolved through the EquipmentProvider.EquipmentNames helper on each read; it is rebuilt
    // from the restored fields after unparcelling.
    val equipmentList: List<String>
        get() = with(EquipmentProvider.EquipmentNames) { resolveEquipmentNames() }

    override fun describeContents(): Int = 0

    // Each write here has a matching read in createFromParcel at the same position; changing the
    // order or the fields on one side only shifts every later read onto the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(typeName)
        dest.writeString(name)
        dest.writeString(subtitle)
        // writeSerializable accepts null, so the nullable date and video urls need no separate
        // flag.
        dest.writeSerializable(newUntil)
        dest.writeString(description)
        // The count goes first so the reader knows how many serialized items follow.
        dest.writeInt(summary.size)
        summary.forEach { dest.writeSerializable(it) }
        // writeStringList keeps null apart from an empty list, and createStringArrayList returns
        // that null again.
        dest.writeStringList(legacyEquipment)
        communityAuthor.writeToParcel(dest, flags)
        dest.writeSerializable(imageUrl)
        dest.writeSerializable(heroImageUrl)
        dest.writeParcelable(heroVideoUrl, flags)
        dest.writeSerializable(mainVideoUrl)
        dest.writeSerializable(landscapeVideoUrl)
        dest.writeSerializable(portraitVideoUrl)
        dest.writeSerializable(defaultVideoUrl)
        dest.writeString(level.name)

        // A 0/1 flag precedes this nullable object because writeToParcel cannot be called on null;
        // the reader checks the flag before creating one.
        if (workoutType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            workoutType.writeToParcel(dest, flags)
        }
        dest.writeInt(equipment.size)
        equipment.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(environment)
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
    }

    // The companion is named CREATOR, the static field Android looks up for every Parcelable.
    companion object CREATOR : Parcelable.Creator<CommunityWorkout> {
        override fun createFromParcel(parcel: Parcel): CommunityWorkout {
            // These properties are non-null, so the writer always wrote a string and the !! holds
            // for a parcel written by writeToParcel.
            val id = parcel.readString()!!
            val typeName = parcel.readString()!!
            val name = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val newUntil = parcel.readSerializable() as Date?
            val description = parcel.readString()!!
            val summarySize = parcel.readInt()
            val summary = ArrayList<WorkoutSummaryItem>(summarySize)
            for (i in 0 until summarySize) {
                summary.add(parcel.readSerializable() as WorkoutSummaryItem)
            }
            val equipment = parcel.createStringArrayList()
            val communityAuthor = parcelableCreator<CommunityAuthor>().createFromParcel(parcel)
            val imageUrl = parcel.readSerializable() as URL
            val heroImageUrl = parcel.readSerializable() as URL
            val heroVideoUrl = parcel.readParcelable<Uri>(CommunityWorkout::class.java.classLoader)
            val mainVideoUrl = parcel.readSerializable() as URL
            val landscapeVideoUrl = parcel.readSerializable() as URL?
            val portraitVideoUrl = parcel.readSerializable() as URL?
            val defaultVideoUrl = parcel.readSerializable() as URL?
            val level = WorkoutLevel.valueOf(parcel.readString()!!)
            // A zero flag means nothing more was written for the workout type, so null is used.
            val hasWorkoutType = parcel.readInt() != 0
            val workoutStyle = if (hasWorkoutType) WorkoutStyle.CREATOR.createFromParcel(parcel) else null
            val equipmentSize = parcel.readInt()
            val cmsEquipment: ArrayList<Equipment> = ArrayList(equipmentSize)
            for (i in 0 until equipmentSize) {
                cmsEquipment.add(Equipment.CREATOR.createFromParcel(parcel))
            }
            val environment = parcel.readString()

            val hasAuthorImage = parcel.readInt() != 0
            val authorImage: AuthorImageDataModel? = if (hasAuthorImage) parcelableCreator<AuthorImageDataModel>().createFromParcel(parcel) else null

            // The arguments are positional in constructor order; the string list read as equipment
            // becomes legacyEquipment, and cmsEquipment becomes equipment.
            return CommunityWorkout(
                id,
                typeName,
                name,
                subtitle,
                newUntil,
                description,
                summary,
                equipment,
                communityAuthor,
                imageUrl,
                heroImageUrl,
                heroVideoUrl,
                mainVideoUrl,
                landscapeVideoUrl,
                portraitVideoUrl,
                defaultVideoUrl,
                level,
                workoutStyle,
                cmsEquipment,
                environment,
                authorImage
            )
        }

        override fun newArray(size: Int): Array<CommunityWorkout?> {
            return arrayOfNulls(size)
        }
    }
}
