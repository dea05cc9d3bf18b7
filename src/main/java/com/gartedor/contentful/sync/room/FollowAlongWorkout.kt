/*
 * Describes a follow-along video workout, made of rounds that each hold timed steps, which either
 * Moshi or Gson can parse, since most properties carry the JSON name for both. The workout can
 * also pass between Android components as a Parcelable. The workout, Round and Step each write
 * themselves field by field, and their CREATOR reads the fields back in exactly that order. Lists
 * go as a count followed by the items, and nullable values as a 0/1 flag followed by the value. A
 * workout's parcel nests its rounds, and each round nests its steps, so a change to any writer
 * must be matched in the reader of the same type. Derived getters adapt the stored fields to
 * Workout2, supplying the hero media, the author fields, the type name and the duration.
 */
package com.gartedor.contentful.sync.room

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.contentsync.EquipmentProvider
import app.contentsync.Workout2
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.google.gson.annotations.SerializedName
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL
import java.util.Date

/**
 * legacyEquipment carries only a Gson name, so Moshi looks for it under its property name.
 * workoutType, level, premium and newUntil carry no name, so both parsers use the property names.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FollowAlongWorkout(
    @Json(name = "id") @SerializedName("id") override val id: String,
    @Json(name = "version") @SerializedName("version") val formatVersion: Int,
    @Json(name = "typeName") @SerializedName("typeName") val legacyTypeName: String?,
    override val workoutType: WorkoutStyle? = null,
    override val level: WorkoutLevel = WorkoutLevel.Intermediate,
    @Json(name = "name") @SerializedName("name") override val name: String,
    @Json(name = "subtitle") @SerializedName("subtitle") val subtitle: String,
    @Json(name = "lightContent") @SerializedName("lightContent") val lightContent: Boolean,
    @Json(name = "summary") @SerializedName("summary") val summary: List<WorkoutSummaryItem>,
    @SerializedName("equipment") override val legacyEquipment: List<String>?,
    @Json(name = "equipmentList") @SerializedName("equipmentList") override val equipment: List<Equipment> = emptyList(),
    @Json(name = "description") @SerializedName("description") override val description: String,
    val premium: Boolean = false,
    @Json(name = "image") @SerializedName("image") val imageUrl: URL,
    @Json(name = "featureImage") @SerializedName("featureImage") val featureImageUrl: URL,
    @Json(name = "featureVideo") @SerializedName("featureVideo") val featureVideoUrl: Uri?,
    @Json(name = "introVideo") @SerializedName("introVideo") val introVideoUrl: URL,
    @Json(name = "mainVideo") @SerializedName("mainVideo") val mainVideoUrl: URL,
    @Json(name = "rounds") @SerializedName("rounds") val rounds: List<Round>,
    @Json(name = "environment") @SerializedName("environment") val environment: String?,
    override val newUntil: Date? = null
) : Parcelable, EquipmentProvider, Workout2 {

    // This workout has no author: the name is always empty and the author image data always null.
    override val authorName get() = ""
    override val author: AuthorImageDataModel? get() = null
    // The type name prefers the parsed workout style, then the legacy string, then empty. For
    // example, with no style and legacyTypeName "yoga" the result is "yoga"; with both missing it
    // is "".
    val typeName get() = workoutType?.name ?: legacyTypeName ?: ""
    // Computed from the summary on every read by the WorkoutSummaryItem helper.
    override val durationInMinutes get() = WorkoutSummaryItem.durationFromSummary(summary)
    // Only rounds of type exerciseround count, so warm-ups, interludes, cool-downs and CyvoVan
    // rounds are left out.
    val exerciseRounds get() = rounds.filter { it.type == RoundType.Exercise }
    // The feature image and the feature video fill the Workout2 hero fields.
    override val heroImageUrl get() = featureImageUrl
    override val heroVideoUrl get() = featureVideoUrl
    override val isNew get() = Workout2.NewWorkoutCheck.isNewWorkout(this)

    @JsonClass(generateAdapter = true)
    @Keep
    data class Round(
        @Json(name = "title") @SerializedName("title") val title: String,
        @Json(name = "subtitle") @SerializedName("subtitle") val subtitle: String?,
        @Json(name = "type") @SerializedName("type") val type: RoundType,
        @Json(name = "steps") @SerializedName("steps") val steps: List<Step>
    ) : Parcelable {
        // Only exercise steps are kept; rest timers, interludes and round-complete markers are
        // dropped.
        val exercises get() = steps.filter { it.type == StepType.Exercise }

        override fun describeContents() = 0

        // The order is title, subtitle, type name, step count, then each step inline.
        // createFromParcel reads in that order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(title)
                writeString(subtitle)
                writeString(type.name)
                writeInt(steps.count())
                steps.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<Round> {
            override fun createFromParcel(parcel: Parcel): Round {
                return parcel.run {
                    val title = readString()!!
                    val subtitle = readString()
                    // The parcel stores the Kotlin constant name, not the JSON name, so valueOf
                    // restores it; an unknown name throws.
                    val type = RoundType.valueOf(readString()!!)
                    val stepCount = readInt()
                    val stepList = ArrayList<Step>(stepCount)
                    for (i in 0 until stepCount) stepList.add(Step.CREATOR.createFromParcel(parcel))
                    Round(title, subtitle, type, stepList)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<Round>(size)
        }
    }

    // These JSON names hold only for parsing. Parcels use the constant names.
    @Keep
    enum class RoundType {
        @Json(name = "interlude") @SerializedName("interlude") Interlude,
        @Json(name = "warmup") @SerializedName("warmup") WarmUp,
        @Json(name = "exerciseround") @SerializedName("exerciseround") Exercise,
        @Json(name = "cooldown") @SerializedName("cooldown") CoolDown,
        @Json(name = "cyvoVan") @SerializedName("cyvoVan") CyvoVan
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class Step(
        @Json(name = "start") @SerializedName("start") val timeCode: Long,
        @Json(name = "title") @SerializedName("title") val title: String,
        @Json(name = "subtitle") @SerializedName("subtitle") val subtitle: String?,
        @Json(name = "type") @SerializedName("type") val type: StepType,
        @Json(name = "image") @SerializedName("image") val imageUrl: URL?,
        @Json(name = "muteVideo") @SerializedName("muteVideo") val muteVideo: Boolean?
    ) : Parcelable {
        /**
         * The start time code doubles as the step id; a step starting at 90000 has the id "90000".
         */
        val id get() = "$timeCode"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeLong(timeCode)
                writeString(title)
                writeString(subtitle)
                writeString(type.name)
                writeSerializable(imageUrl)
                // A presence flag, then the value only when it is set
                muteVideo?.run {
                    writeInt(1)
                    writeInt(if (this) 1 else 0)
                } ?: writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                return parcel.run {
                    // Arguments are evaluated left to right, matching the write order. In the last
                    // argument, a zero flag gives null and the value int is never read; flag 1
                    // then 0 gives false. Inside run, this is the Int flag, so readInt resolves to
                    // the enclosing Parcel.
                    Step(
                        readLong(),
                        readString()!!,
                        readString(),
                        StepType.valueOf(readString()!!),
                        readSerializable() as URL?,
                        readInt()
                            .takeIf { it != 0 }
                            ?.run { readInt() != 0 }
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<Step>(size)
        }
    }

    // As with RoundType, the JSON names apply to parsing only, and parcels carry the constant
    // names.
    @Keep
    enum class StepType {
        @Json(name = "resttimer") @SerializedName("resttimer") RestTimer,
        @Json(name = "exercise") @SerializedName("exercise") Exercise,
        @Json(name = "interludestep") @SerializedName("interludestep") Interlude,
        @Json(name = "roundcomplete") @SerializedName("roundcomplete") RoundComplete
    }

    override fun describeContents() = 0

    // The order here is the contract with createFromParcel below: workoutType is written after
    // legacyTypeName and level after it, unlike the constructor order, and the reader follows the
    // parcel order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeInt(formatVersion)
            writeString(legacyTypeName)
            // The 1 flag is written before the style's own fields, and the elvis writes 0 only
            // when workoutType is null, because run returns non-null Unit.
            workoutType?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(level.name)
            writeString(name)
            writeString(subtitle)
            writeInt(if (lightContent) 1 else 0)
            // Summary items go as a count followed by each serialized item; equipment and rounds
            // use the same count-then-items layout.
            writeInt(summary.count())
            summary.forEach { writeSerializable(it) }
            // writeStringList keeps a null list apart from an empty one, and createStringArrayList
            // returns the null again.
            writeStringList(legacyEquipment)
            writeInt(equipment.size)
            equipment.forEach { it.writeToParcel(this, flags) }
            writeString(description)
            writeInt(if (premium) 1 else 0)
            writeSerializable(imageUrl)
            writeSerializable(featureImageUrl)
            writeParcelable(featureVideoUrl, flags)
            writeSerializable(introVideoUrl)
            writeSerializable(mainVideoUrl)
            writeInt(rounds.count())
            rounds.forEach { it.writeToParcel(this, flags) }
            writeString(environment)
            writeSerializable(newUntil)
        }
    }

    // The companion is named CREATOR, the static field Android requires for Parcelable.
    companion object CREATOR : Parcelable.Creator<FollowAlongWorkout> {
        override fun createFromParcel(parcel: Parcel): FollowAlongWorkout {
            return parcel.run {
                val id = readString()!!
                val version = readInt()
                val type = readString()
                // A zero flag yields null without reading further, matching the single 0 the
                // writer puts out for a missing workout type.
                val liveType = readInt().takeIf { it != 0 }?.run { WorkoutStyle.CREATOR.createFromParcel(parcel) }
                val kind = WorkoutLevel.valueOf(readString()!!)
                // Kotlin evaluates named arguments in the order written here, which is the parcel
                // order, so reordering these arguments would change which value each read lands
                // in.
                FollowAlongWorkout(
                    id = id,
                    formatVersion = version,
                    legacyTypeName = type,
                    workoutType = liveType,
                    level = kind,
                    name = readString()!!,
                    subtitle = readString()!!,
                    lightContent = readInt() != 0,
                    summary = readInt().let { count ->
                        ArrayList<WorkoutSummaryItem>(count).also {
                            // Each summary item is read back with readSerializable and cast; the
                            // ArrayList is sized from the count just read.
                            repeat(count) { _ -> it.add(readSerializable() as WorkoutSummaryItem) }
                        }
                    },
                    legacyEquipment = createStringArrayList(),
                    equipment = readInt().let { count ->
                        ArrayList<Equipment>(count).also {
                            repeat(count) { _ -> it.add(Equipment.CREATOR.createFromParcel(this)) }
                        }
                    },
                    description = readString()!!,
                    premium = readInt() != 0,
                    imageUrl = readSerializable() as URL,
                    featureImageUrl = readSerializable() as URL,
                    featureVideoUrl = readParcelable(FollowAlongWorkout::class.java.classLoader),
                    introVideoUrl = readSerializable() as URL,
                    mainVideoUrl = readSerializable() as URL,
                    rounds = readInt().let { count ->
                        ArrayList<Round>(count).also {
                            // Each round reads its own nested steps in turn, leaving the parcel
                            // positioned at environment afterwards.
                            repeat(count) { _ -> it.add(Round.CREATOR.createFromParcel(this)) }
                        }
                    },
                    environment = readString(),
                    newUntil = readSerializable() as Date?
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<FollowAlongWorkout>(size)
    }

    // Lists every constructor property under its own prefix. Derived getters such as typeName or
    // exerciseRounds are left out.
    override fun toString(): String {
        return "DrataVioWorkout(id=$id, formatVersion=$formatVersion, legacyTypeName=$legacyTypeName, workoutType=$workoutType, level=$level, name=$name, subtitle=$subtitle, lightContent=$lightContent, summary=$summary, legacyEquipment=$legacyEquipment, equipment=$equipment, description=$description, premium=$premium, imageUrl=$imageUrl, featureImageUrl=$featureImageUrl, featureVideoUrl=$featureVideoUrl, introVideoUrl=$introVideoUrl, mainVideoUrl=$mainVideoUrl, rounds=$rounds, environment=$environment, newUntil=$newUntil)"
    }
}
