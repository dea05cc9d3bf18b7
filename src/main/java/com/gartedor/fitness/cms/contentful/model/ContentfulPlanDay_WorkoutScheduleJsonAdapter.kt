/*
 * Converts ContentfulPlanDay.WorkoutSchedule to and from a JSON object with the keys id and
 * timeOfDay. id must be present and non-null, while timeOfDay may be missing or null. Unknown keys
 * are skipped on read, and toJson writes the two keys in the same order as options.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [ContentfulPlanDay.WorkoutSchedule].
 */
public class ContentfulPlanDay_WorkoutScheduleJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ContentfulPlanDay.WorkoutSchedule>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "timeOfDay")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * The boxed Integer type lets this adapter read and write JSON null instead of needing a
	 * primitive int.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
	    "timeOfDay")

	public override fun toString(): String = buildString(55) {
			append("GeneratedJsonAdapter(").append("ContentfulPlanDay.WorkoutSchedule").append(')')
	}

	public override fun fromJson(reader: JsonReader): ContentfulPlanDay.WorkoutSchedule {
		var id: String? = null
		var timeOfDay: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null id fails here at once, and a missing id fails after the object
					// is closed.
					id = stringAdapter.fromJson(reader)
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader)
					}
				}
				// A missing timeOfDay and an explicit null both leave it null, so the two cases
				// cannot be told apart after reading.
				1 -> timeOfDay = nullableIntAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		if (id == null) {
			throw Util.missingProperty("id", "id", reader)
		}
		return ContentfulPlanDay.WorkoutSchedule(id, timeOfDay)
	}

	/**
	 * A null schedule throws instead of being written as JSON null.
	 */
	public override fun toJson(writer: JsonWriter, schedule: ContentfulPlanDay.WorkoutSchedule?): Unit {
		if (schedule == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, schedule.id)
		writer.name("timeOfDay")
		// A null timeOfDay goes through nullableIntAdapter, so it is passed to the writer as null
		// rather than rejected.
		nullableIntAdapter.toJson(writer, schedule.timeOfDay)
		writer.endObject()
	}
}
