/*
 * Describes a follow-along workout as decoded from JSON: its listing fields, its media URLs and an
 * ordered list of rounds, each holding timed steps. Parcelize and Moshi code generation produce
 * the parcel and JSON code from the constructor, with @Json names mapping the wire keys and enum
 * strings. BaseWorkout members with no stored field of their own are derived from others: the
 * duration from the summary, and the hero media from the feature fields.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.gartedor.fitness.common.model.Equipment
import com.gartedor.fitness.common.model.WorkoutStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import g.a.a.b.n.Tagged
import g.i.a.f.c.q.EquipmentNames
import kotlinx.parcelize.Parcelize
import java.net.URL
import java.util.Date

@Parcelize
@Keep
@JsonClass(generateAdapter = true)
data class FollowAlongWorkout(
    @Json(name = "id") override val id: String,
    @Json(name = "version") val formatVersion: Int,

    @Json(name = "typeName") val legacyTypeName: String?,
    override val workoutType: WorkoutStyle? = null,
    override val level: WorkoutLevel = WorkoutLevel.Intermediate,

    @Json(name = "name") override val name: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "lightContent") val lightContent: Boolean,
    @Json(name = "summary") val summary: List<WorkoutSummaryItem>,

    @Json(name = "equipment") val legacyEquipment: List<String>?,
    @Json(name = "equipmentList") override val equipment: List<Equipment> = emptyList(),

    @Json(name = "description") override val description: String,
    @Json(name = "premium") override val premium: Boolean,
    @Json(name = "image") override val imageUrl: URL,

    @Json(name = "featureImage") val featureImageUrl: URL,
    @Json(name = "featureVideo") val featureVideoUrl: Uri?,

    @Json(name = "introVideo") val introVideoUrl: URL,
    @Json(name = "mainVideo") val mainVideoUrl: URL,

    @Json(name = "rounds") val rounds: List<Round>,

    @Json(name = "environment") val environment: String?,
    override val newUntil: Date? = null
) : Parcelable, RestrictableContent, Tagged, BaseWorkout {

    /**
     * Prefers the workout type's name, then the legacy name, then an empty string; for example, a
     * null workoutType and a legacyTypeName of "x" give "x".
     */
    val typeName: String get() = workoutType?.name ?: legacyTypeName ?: ""

    val equipmentList: List<String> get() = EquipmentNames.of(this)

    /**
     * Recomputed on each read; asPreview also takes its steps from the first Exercise round of the
     * same list.
     */
    val exerciseRounds: List<Round> get() = rounds.filter { it.type == RoundType.Exercise }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Round(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "type") val type: RoundType,
        @Json(name = "steps") val steps: List<Step>
    ) : Parcelable {

        val exercises: List<Step> get() = steps.filter { it.type == StepType.Exercise }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Step(
        @Json(name = "start") val timeCode: Long,
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "type") val type: StepType,
        @Json(name = "image") val imageUrl: URL?,

        @Json(name = "muteVideo") val muteVideo: Boolean?

    ) : Parcelable {

        /**
         * Derived from the start time code, so two steps that share a start also share an id.
         */
        val id: String get() = timeCode.toString()
    }

    enum class RoundType {
        @Json(name = "interlude")
        Interlude,
        @Json(name = "warmup")
        WarmUp,
        @Json(name = "exerciseround")
        Exercise,
        @Json(name = "cooldown")
        CoolDown,
        @Json(name = "cyvoVan")
        CyvoVan
    }

    enum class StepType {
        @Json(name = "resttimer")
        RestTimer,
        @Json(name = "exercise")
        Exercise,
        @Json(name = "interludestep")
        Interlude,
        @Json(name = "roundcomplete")
        RoundComplete
    }

    override val durationInMinutes: Int? get() = WorkoutSummaryItem.durationFromSummary(summary)

    override val heroImageUrl: URL get() = featureImageUrl
    override val heroVideoUrl: Uri? get() = featureVideoUrl

    /**
     * Always null, with an empty authorName; these workouts carry no author of their own.
     */
    override val author: Author? get() = null
    override val authorName: String get() = ""
}
