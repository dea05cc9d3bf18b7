/*
 * Converts ContentfulAthleteExercise to and from a JSON object using the same ten keys named on
 * the data class. The constructor builds six delegate adapters once, and fields of the same
 * localised type share one. fromJson reads each key into a nullable local, then builds the object,
 * throwing for a required field that is null or absent. toJson writes all ten keys in a fixed
 * order through the same delegates.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.gartedor.fitness.common.model.ExerciseType

class ContentfulAthleteExerciseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentfulAthleteExercise>() {

    /**
     * selectName returns the position of a key in this list, and fromJson's when branches rely on
     * those positions. Key 3, garneBex, must stay at index 3 to land in topLift. Reordering this
     * list without reordering the branches would put values in the wrong fields.
     */
    val options = JsonReader.Options.of(
        "name",
        "transcript",
        "type",
        "garneBex",
        "femaleImage",
        "maleImage",
        "motionVideoFemale",
        "explanationVideoFemale",
        "motionVideoMale",
        "explanationVideoMale"
    )
    /**
     * Shared by name and transcript. The trailing string is the field name Moshi reports if
     * building this adapter fails.
     */
    val contentfulLocalisedFieldOfStringAdapter =
        moshi.adapter<ContentfulLocalisedField<String>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ), emptySet(), "name"
        )
    val contentfulLocalisedFieldOfExerciseTypeAdapter =
        moshi.adapter<ContentfulLocalisedField<ExerciseType>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                ExerciseType::class.java
            ), emptySet(), "type"
        )
    /**
     * Uses the same parameterised type as a non-null adapter would. The nullability exists only in
     * the Kotlin type, so a JSON null for garneBex comes back as null and is kept.
     */
    val nullableContentfulLocalisedFieldOfTopLiftAdapter =
        moshi.adapter<ContentfulLocalisedField<TopLift>?>(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, TopLift::class.java), emptySet(), "garneBex"
        )
    /**
     * Shared by femaleImage and maleImage, so any change to the asset-link format affects both.
     */
    val contentfulLocalisedFieldOfAssetLinkAdapter =
        moshi.adapter<ContentfulLocalisedField<AssetLink>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                AssetLink::class.java
            ), emptySet(), "femaleImage"
        )
    /**
     * Shared by motionVideoFemale and motionVideoMale. Both are required, so the reader treats a
     * null result as an error.
     */
    val contentfulLocalisedFieldOfContentfulEntryLinkAdapter =
        moshi.adapter<ContentfulLocalisedField<ContentfulEntryLink>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ),
            emptySet(), "motionVideoFemale"
        )
    /**
     * Shared by both explanation video keys, whose null results are stored without complaint.
     */
    val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter =
        moshi.adapter<ContentfulLocalisedField<ContentfulEntryLink>?>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ), emptySet(), "explanationVideoFemale"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulAthleteExercise)"

    /**
     * Each local starts as null, and a null left after the loop means the key never appeared. For
     * example, {"name": null} throws unexpectedNull inside the loop. An object with no name key
     * gets through the loop and throws missingProperty at construction. If a key is repeated, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContentfulAthleteExercise {
        var name: ContentfulLocalisedField<String>? = null
        var transcript: ContentfulLocalisedField<String>? = null
        var type: ContentfulLocalisedField<ExerciseType>? = null
        var topLift: ContentfulLocalisedField<TopLift>? = null
        var femaleImage: ContentfulLocalisedField<AssetLink>? = null
        var maleImage: ContentfulLocalisedField<AssetLink>? = null
        var motionVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var explanationVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var motionVideoMale: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var explanationVideoMale: ContentfulLocalisedField<ContentfulEntryLink>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null for a required key fails right away, before the rest of the object is read.
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> transcript = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transcript", "transcript", reader)

                2 -> type = contentfulLocalisedFieldOfExerciseTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // topLift has no null check, so both an explicit null and an absent key leave it
                // null.
                3 -> topLift = nullableContentfulLocalisedFieldOfTopLiftAdapter.fromJson(reader)
                4 -> femaleImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("femaleImage", "femaleImage", reader)

                5 -> maleImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maleImage", "maleImage", reader)

                6 -> motionVideoFemale = contentfulLocalisedFieldOfContentfulEntryLinkAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull("motionVideoFemale", "motionVideoFemale", reader)

                // A null explanation video is accepted. createMedia later receives that null for
                // the matching gender.
                7 -> explanationVideoFemale =
                    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)

                8 -> motionVideoMale = contentfulLocalisedFieldOfContentfulEntryLinkAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull("motionVideoMale", "motionVideoMale", reader)

                9 -> explanationVideoMale =
                    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)

                -1 -> {
                    // On an unmatched key, selectName returns -1 without consuming the name, so
                    // both the name and its value must be skipped. Unknown keys such as "sys":
                    // {...} are then ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-field check. A missing field is therefore
        // reported only after the whole object has been consumed.
        reader.endObject()
        // The required checks run in constructor argument order. If both name and type are
        // missing, only name is reported.
        return ContentfulAthleteExercise(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            transcript = transcript ?: throw Util.missingProperty(
                "transcript",
                "transcript",
                reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            topLift = topLift,
            femaleImage = femaleImage ?: throw Util.missingProperty(
                "femaleImage",
                "femaleImage",
                reader
            ),
            maleImage = maleImage ?: throw Util.missingProperty(
                "maleImage",
                "maleImage",
                reader
            ),
            motionVideoFemale = motionVideoFemale ?: throw Util.missingProperty(
                "motionVideoFemale",
                "motionVideoFemale",
                reader
            ),
            explanationVideoFemale = explanationVideoFemale,
            motionVideoMale = motionVideoMale ?: throw Util.missingProperty(
                "motionVideoMale",
                "motionVideoMale",
                reader
            ),
            explanationVideoMale = explanationVideoMale
        )
    }

    /**
     * A null value is rejected outright, not written as JSON null. Callers must wrap this adapter
     * with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulAthleteExercise?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.name)
        writer.name("transcript")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.transcript)
        writer.name("type")
        contentfulLocalisedFieldOfExerciseTypeAdapter.toJson(writer, value.type)
        // The key is always written, even when topLift is null. Whether that key and its null
        // value reach the output depends on the writer's serializeNulls setting.
        writer.name("garneBex")
        nullableContentfulLocalisedFieldOfTopLiftAdapter.toJson(writer, value.topLift)
        writer.name("femaleImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.femaleImage)
        writer.name("maleImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.maleImage)
        writer.name("motionVideoFemale")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.motionVideoFemale)
        // The explanation videos go through the nullable delegate, so a null value is written by
        // that adapter rather than rejected.
        writer.name("explanationVideoFemale")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.explanationVideoFemale
        )
        writer.name("motionVideoMale")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.motionVideoMale)
        writer.name("explanationVideoMale")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer,
            value.explanationVideoMale
        )
        // The fixed key order here matches the options list, so output round-trips through
        // fromJson with no unknown keys to skip.
        writer.endObject()
    }
}
