/*
 * Reads and writes ContentfulLibraryExercise as a JSON object with nine keys, each holding a
 * ContentfulLocalisedField, and hands each value to a Moshi adapter built once per adapter
 * instance for its value type. fromJson walks the object's keys through the options table and
 * keeps each decoded field in a local. It then checks the required fields and builds the object
 * through a reflective constructor that also takes a default mask. toJson writes the nine keys
 * back in a fixed order. The JSON keys "bodyArea" and "garneBex" are read into bodyAreas and
 * topLift, and the constructor lookup is cached in constructorRef after the first read.
 */
package com.gartedor.fitness.cms.contentful.model

import com.app.core.common.json.types.CollectionTypes
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The generated JSON adapter for [ContentfulLibraryExercise].
 */
public class ContentfulLibraryExerciseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ContentfulLibraryExercise>() {
	/**
	 * Filled by the first fromJson that gets past endObject and reused after that; volatile so
	 * other threads see the stored constructor, and concurrent first calls may each look it up,
	 * with the last one stored being kept.
	 */
	@Volatile
	private var constructorRef: Constructor<ContentfulLibraryExercise>? = null

	/**
	 * selectName returns a position in this list, so the numbered when branches in fromJson depend
	 * on this exact order; adding or moving a key means renumbering those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
	    "name",
	    "type",
	    "bodyArea",
	    "garneBex",
	    "maleImage",
	    "femaleImage",
	    "transcript",
	    "motionVideoMale",
	    "motionVideoFemale"
	)

	/**
	 * Shared by the name and transcript keys, since both hold a localised string.
	 */
	private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
	    emptySet(), "name")

	private val contentfulLocalisedFieldOfExerciseTypeAdapter:
			JsonAdapter<ContentfulLocalisedField<ExerciseType>> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java,
	    ExerciseType::class.java), emptySet(), "type")

	/**
	 * Nullable adapter, so a JSON null for bodyArea is stored as null rather than rejected.
	 */
	private val nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter:
			JsonAdapter<ContentfulLocalisedField<List<BodyArea>?>?> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java,
	    CollectionTypes.newParameterizedType(List::class.java, BodyArea::class.java)), emptySet(), "bodyAreas")

	/**
	 * Nullable adapter, so a JSON null under garneBex becomes a null topLift instead of an error.
	 */
	private val nullableContentfulLocalisedFieldOfTopLiftAdapter:
			JsonAdapter<ContentfulLocalisedField<TopLift?>?> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java, TopLift::class.java),
	    emptySet(), "garneBex")

	/**
	 * Shared by maleImage and femaleImage.
	 */
	private val contentfulLocalisedFieldOfAssetLinkAdapter:
			JsonAdapter<ContentfulLocalisedField<AssetLink>> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java),
	    emptySet(), "maleImage")

	/**
	 * Shared by both motion video keys.
	 */
	private val contentfulLocalisedFieldOfContentfulEntryLinkAdapter:
			JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>> =
			moshi.adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java,
	    ContentfulEntryLink::class.java), emptySet(), "motionVideoMale")

	public override fun toString(): String = buildString(60) {
			append("GeneratedJsonAdapter(").append("ContentfulLibraryExercise").append(')')
	}

	public override fun fromJson(reader: JsonReader): ContentfulLibraryExercise {
		// Default mask for the synthetic constructor: a set bit tells it to use that parameter's
		// default, so starting from all ones means every defaulted parameter falls back unless its
		// bit is cleared below.
		var mask0 = -1
		var name: ContentfulLocalisedField<String>? = null
		var type: ContentfulLocalisedField<ExerciseType>? = null
		var bodyAreas: ContentfulLocalisedField<List<BodyArea>?>? = null
		var topLift: ContentfulLocalisedField<TopLift?>? = null
		var maleImage: ContentfulLocalisedField<AssetLink>? = null
		var femaleImage: ContentfulLocalisedField<AssetLink>? = null
		var transcript: ContentfulLocalisedField<String>? = null
		var motionVideoMale: ContentfulLocalisedField<ContentfulEntryLink>? = null
		var motionVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys not in options are skipped along with their whole value, nested objects
					// included.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for a required key fails here at once, while a missing key is
					// caught after the loop; if a key repeats, the later value replaces the
					// earlier one.
					name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
					if (name == null) {
						throw Util.unexpectedNull("name", "name", reader)
					}
				}
				1 -> {
					type = contentfulLocalisedFieldOfExerciseTypeAdapter.fromJson(reader)
					if (type == null) {
						throw Util.unexpectedNull("type", "type", reader)
					}
				}
				// bodyArea may be absent or null, and either way null is passed on, because its
				// bit in the mask is never cleared.
				2 -> bodyAreas = nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.fromJson(reader)
				3 -> {
					// Clearing bit 3, the fourth constructor parameter, turns -1 into 0xfffffff7
					// (-9), so even a JSON null read here is passed as null instead of the
					// default.
					topLift = nullableContentfulLocalisedFieldOfTopLiftAdapter.fromJson(reader)
					// topLift was present, so its default value must not be used
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					maleImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
					if (maleImage == null) {
						throw Util.unexpectedNull("maleImage", "maleImage", reader)
					}
				}
				5 -> {
					femaleImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
					if (femaleImage == null) {
						throw Util.unexpectedNull("femaleImage", "femaleImage", reader)
					}
				}
				6 -> {
					transcript = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
					if (transcript == null) {
						throw Util.unexpectedNull("transcript", "transcript", reader)
					}
				}
				7 -> {
					motionVideoMale = contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
					if (motionVideoMale == null) {
						throw Util.unexpectedNull("motionVideoMale", "motionVideoMale", reader)
					}
				}
				8 -> {
					motionVideoFemale = contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
					if (motionVideoFemale == null) {
						throw Util.unexpectedNull("motionVideoFemale", "motionVideoFemale",
					        reader)
					}
				}
			}
		}
		// Required fields are only checked once the whole object has been consumed.
		reader.endObject()
		// The synthetic constructor takes the default mask and lets topLift fall back to its default
		val localConstructor: Constructor<ContentfulLibraryExercise> = this.constructorRef
				?: ContentfulLibraryExercise::class.java.getDeclaredConstructor(
				    ContentfulLocalisedField::class.java, ContentfulLocalisedField::class.java,
				    ContentfulLocalisedField::class.java, ContentfulLocalisedField::class.java,
				    ContentfulLocalisedField::class.java, ContentfulLocalisedField::class.java,
				    ContentfulLocalisedField::class.java, ContentfulLocalisedField::class.java,
				    ContentfulLocalisedField::class.java, Int::class.javaPrimitiveType,
				    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// The checks run in this order, so when several required keys are absent the first one in
		// this sequence is the one reported.
		if (name == null) {
			throw Util.missingProperty("name", "name", reader)
		}
		if (type == null) {
			throw Util.missingProperty("type", "type", reader)
		}
		if (maleImage == null) {
			throw Util.missingProperty("maleImage", "maleImage", reader)
		}
		if (femaleImage == null) {
			throw Util.missingProperty("femaleImage", "femaleImage", reader)
		}
		if (transcript == null) {
			throw Util.missingProperty("transcript", "transcript", reader)
		}
		if (motionVideoMale == null) {
			throw Util.missingProperty("motionVideoMale", "motionVideoMale", reader)
		}
		if (motionVideoFemale == null) {
			throw Util.missingProperty("motionVideoFemale", "motionVideoFemale", reader)
		}
		// The trailing null fills the default-constructor marker parameter, and mask0 decides
		// whether topLift comes from JSON or from its default.
		return localConstructor.newInstance(name, type, bodyAreas, topLift, maleImage, femaleImage,
		    transcript, motionVideoMale, motionVideoFemale, mask0, null)
	}

	/**
	 * Keys are written in the same order as options, and null bodyAreas or topLift values go
	 * through the nullable adapters rather than being rejected; a null exercise throws instead of
	 * becoming JSON null.
	 */
	public override fun toJson(writer: JsonWriter, exercise: ContentfulLibraryExercise?): Unit {
		if (exercise == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		contentfulLocalisedFieldOfStringAdapter.toJson(writer, exercise.name)
		writer.name("type")
		contentfulLocalisedFieldOfExerciseTypeAdapter.toJson(writer, exercise.type)
		// Properties bodyAreas and topLift are written under the keys bodyArea and garneBex,
		// matching what fromJson reads.
		writer.name("bodyArea")
		nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.toJson(writer, exercise.bodyAreas)
		writer.name("garneBex")
		nullableContentfulLocalisedFieldOfTopLiftAdapter.toJson(writer, exercise.topLift)
		writer.name("maleImage")
		contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, exercise.maleImage)
		writer.name("femaleImage")
		contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, exercise.femaleImage)
		writer.name("transcript")
		contentfulLocalisedFieldOfStringAdapter.toJson(writer, exercise.transcript)
		writer.name("motionVideoMale")
		contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer,
		    exercise.motionVideoMale)
		writer.name("motionVideoFemale")
		contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer,
		    exercise.motionVideoFemale)
		writer.endObject()
	}
}
