/*
 * Converts Workout values to and from one JSON object that holds the workout's own fields plus
 * type, typeName and premium. Reading first parses those meta fields from a peeked copy of the
 * stream. It then uses the type string to pick the adapter for training days, community workouts
 * or follow-along workouts, and wraps the result in the matching Workout subclass. Writing runs
 * the chosen adapter and the meta adapter inside one flatten scope. All the adapters share one
 * Moshi instance, which each WorkoutJsonAdapter builds on first use.
 */
package com.gartedor.fitness.common.json.adapters

import android.net.Uri
import sync.ContentfulSyncResult
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import collection.ListAdapterConfig
import adapter.BodyAreaAdapter
import adapter.ExerciseAdapter
import adapter.ListAdapterFactory
import adapter.TopLiftAdapter
import adapter.UrlAdapter
import adapter.UriAdapter
import date.DateAdapter
import model.Exercise
import model.Program
import model.ProgramAdapter
import model.Workout
import model.Workout.Community
import model.Workout.FollowAlong
import model.Workout.TrainingDay
import java.net.URL
import java.util.ArrayList
import java.util.Date

class WorkoutJsonAdapter : JsonAdapter<Workout>() {

    /**
     * This is built lazily because MoshiProvider creates a new WorkoutJsonAdapter, so building it
     * eagerly in the constructor would recurse without end.
     */
    private val moshi by lazy(MoshiProvider)

    private val athleteDayJsonAdapter by lazy {
        moshi.adapter(StoreTrainingPlanDay::class.java)
    }

    private val followAlongJsonAdapter by lazy {
        moshi.adapter(FollowAlongWorkout::class.java)
    }

    private val communityJsonAdapter by lazy {
        moshi.adapter(CommunityWorkout::class.java)
    }

    private val metaAdapter by lazy {
        moshi.adapter(Meta::class.java)
    }

    override fun fromJson(reader: JsonReader): Workout? {
        // The meta fields are read from a peeked copy so the workout itself can still be read from the reader.
        val meta = metaAdapter.fromJson(reader.peekJson())

        // If meta is null or the type string is not recognised, the whole value is skipped and
        // null is returned, so an unknown workout kind drops out instead of failing.
        return when (meta?.type) {
            "catalogue/training-day" -> athleteDayJsonAdapter.fromJson(reader)?.let {
                // Only training days keep typeName and premium from the meta fields; the other two
                // kinds are built from their adapter's result alone.
                TrainingDay(it, meta.typeName, meta.premium)
            }
            "catalogue/community" -> communityJsonAdapter.fromJson(reader)?.let {
                Workout.Community(it)
            }
            "catalogue/faw" -> followAlongJsonAdapter.fromJson(reader)?.let {
                Workout.FollowAlong(it)
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Workout?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // The flatten scope turns the delegates' own beginObject and endObject calls into no-ops.
        // For example, a training day writes its fields and then type, typeName and premium, all
        // into this one object.
        writer.beginObject()

        this.toJson(writer) {
            // Each branch writes the workout fields and then returns the type string. An unmatched
            // subclass writes only the meta fields with an empty type, which fromJson would read
            // back as null.
            when (value) {
                is TrainingDay -> {
                    athleteDayJsonAdapter.toJson(writer, value.day)
                    "catalogue/training-day"
                }
                is Community -> {
                    communityJsonAdapter.toJson(writer, value.community)
                    "catalogue/community"
                }
                is FollowAlong -> {
                    followAlongJsonAdapter.toJson(writer, value.followAlong)
                    "catalogue/faw"
                }
                else -> ""
            }.let { type ->
                metaAdapter.toJson(writer, Meta(type, value.typeName.orEmpty(), value.premium))
            }
        }

        writer.endObject()
    }

    // Writes the workout and its meta fields flattened into the enclosing JSON object.
    private fun toJson(writer: JsonWriter, action: () -> Unit) {
        val token = writer.beginFlatten()
        action()
        writer.endFlatten(token)
    }

    /**
     * On read, typeName may be null, but toJson always writes it as an empty string instead.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
        @field:Json(name = "type") val type: String,
        @field:Json(name = "typeName") val typeName: String?,
        @field:Json(name = "premium") val premium: Boolean
    )

    private object MoshiProvider : () -> Moshi {
        override fun invoke() = Moshi.Builder().apply {
            add(Date::class.java, DateAdapter())
            add(Uri::class.java, UriAdapter())
            add(URL::class.java, UrlAdapter())
            add(TopLift::class.java, TopLiftAdapter())
            add(Exercise::class.java, ExerciseAdapter())
            add(BodyArea::class.java, BodyAreaAdapter())
            add(Program::class.java, ProgramAdapter())
            // Nested Workout values go through a fresh WorkoutJsonAdapter, which builds its own
            // Moshi only when first used.
            add(Workout::class.java, WorkoutJsonAdapter())
            add(ListAdapterFactory(ArrayList::class.java, ListAdapterConfig))
            add(ContentfulSyncResult::class.java, ContentfulSyncResultJsonAdapter())
        }.build()
    }
}
