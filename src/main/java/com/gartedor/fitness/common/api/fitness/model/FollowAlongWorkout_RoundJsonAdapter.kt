/*
 * Converts one round of a follow-along workout between JSON and FollowAlongWorkout.Round, using a
 * separate adapter for each field type. fromJson gathers title, subtitle, type and steps in any
 * key order, skips unknown keys and requires every field except subtitle. toJson writes the same
 * four keys back.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowAlongWorkout_RoundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowAlongWorkout.Round>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson follow the
     * same order.
     */
    private val options: Options =
        Options.of(
            "title",
            "subtitle",
            "type",
            "steps",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subtitle",
        )

    private val roundTypeAdapter: JsonAdapter<FollowAlongWorkout.RoundType> =
        moshi.adapter(
            FollowAlongWorkout.RoundType::class.java,
            emptySet(),
            "type",
        )

    /**
     * Each step is read and written through whatever adapter Moshi holds for
     * FollowAlongWorkout.Step.
     */
    private val listOfStepAdapter: JsonAdapter<List<FollowAlongWorkout.Step>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FollowAlongWorkout.Step::class.java,
            ),
            emptySet(),
            "steps",
        )

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("DrataVioWorkout.Round").append(')')
        }

    /**
     * A required key holding null fails at once with unexpectedNull, while an absent required key
     * fails only after the whole object is read, with missingProperty. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): FollowAlongWorkout.Round {
        var title: String? = null
        var subtitle: String? = null
        var type: FollowAlongWorkout.RoundType? = null
        var steps: List<FollowAlongWorkout.Step>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                // subtitle stays null whether its key is missing or explicitly null.
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> type =
                    roundTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                3 -> steps =
                    listOfStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "steps",
                        "steps",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments call the constructor directly, so no parameter falls back to a default
        // here; title is checked first, then type, then steps.
        return FollowAlongWorkout.Round(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        round: FollowAlongWorkout.Round?,
    ) {
        // A null round is rejected here; a nullSafe() wrapper must handle it.
        if (round == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, round.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, round.subtitle)
        writer.name("type")
        roundTypeAdapter.toJson(writer, round.type)
        writer.name("steps")
        listOfStepAdapter.toJson(writer, round.steps)
        writer.endObject()
    }
}
