/*
 * Converts ContentfulPlanDay to and from a JSON object whose only known key is activities, and
 * hands the list to a Moshi adapter for WorkoutSchedule lists. Any other keys are skipped on read.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [ContentfulPlanDay].
 */
public class ContentfulPlanDayJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ContentfulPlanDay>() {
	private val options: JsonReader.Options = JsonReader.Options.of("activities")

	private val listOfWorkoutScheduleAdapter: JsonAdapter<List<ContentfulPlanDay.WorkoutSchedule>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
	    ContentfulPlanDay.WorkoutSchedule::class.java), emptySet(), "activities")

	public override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("ContentfulPlanDay").append(')')
	}

	public override fun fromJson(reader: JsonReader): ContentfulPlanDay {
		var activities: List<ContentfulPlanDay.WorkoutSchedule>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit null for activities fails here, and if the key is absent the
					// check after endObject fails instead, so an empty object is rejected while an
					// empty array is accepted.
					activities = listOfWorkoutScheduleAdapter.fromJson(reader)
					if (activities == null) {
						throw Util.unexpectedNull("activities", "activities", reader)
					}
				}
			}
		}
		reader.endObject()
		// Reached only when the key never appeared, since a null value already threw inside the
		// loop.
		if (activities == null) {
			throw Util.missingProperty("activities", "activities", reader)
		}
		return ContentfulPlanDay(activities)
	}

	/**
	 * A null day throws instead of being written as JSON null, as the message says.
	 */
	public override fun toJson(writer: JsonWriter, day: ContentfulPlanDay?): Unit {
		if (day == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("activities")
		listOfWorkoutScheduleAdapter.toJson(writer, day.activities)
		writer.endObject()
	}
}
