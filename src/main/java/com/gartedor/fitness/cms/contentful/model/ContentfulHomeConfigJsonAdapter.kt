/*
 * Converts a ContentfulHomeConfig to and from a JSON object with the keys homeTeasers, planGoals
 * and exploreAthletes, using Moshi. All three fields have the same type, a localised list of entry
 * links, so one delegate adapter resolved in the constructor reads and writes every value.
 * fromJson collects the values into local nullables keyed by the options table and builds the
 * config only after the object closes. Null and absent keys are rejected separately. toJson writes
 * the keys in a fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.io.IOException

@Suppress("unused")
class ContentfulHomeConfigJsonAdapter(moshi : Moshi) : JsonAdapter<ContentfulHomeConfig>() {
    /**
     * Must stay in the same order as the when branches in fromJson: 0 is homeTeasers, 1 is
     * planGoals and 2 is exploreAthletes.
     */
    private val options : JsonReader.Options = JsonReader.Options.of(
            "homeTeasers",
            "planGoals",
            "exploreAthletes"
    )

    /**
     * Kotlin's MutableList maps to java.util.List on the JVM, so this type matches the declared
     * List fields. The name "homeTeasers" is only the label for lookup errors, even though this
     * adapter serves all three fields.
     */
    private val contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter : JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> = moshi.adapter(
            Types.newParameterizedType(
                    ContentfulLocalisedField::class.java,
                    Types.newParameterizedType(
                            MutableList::class.java,
                            ContentfulEntryLink::class.java
                    )
            ),
            emptySet(),
            "homeTeasers")

    override fun toString() : String = "GeneratedJsonAdapter(ContentfulHomeConfig)"

    override fun fromJson(reader : JsonReader) : ContentfulHomeConfig {
        var homeTeasers : ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var planGoals : ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var exploreAthletes : ContentfulLocalisedField<List<ContentfulEntryLink>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for names not in options. A repeated key replaces the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    homeTeasers = contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                    // A key that is present but null fails at once with unexpectedNull instead of
                    // waiting for the missing-property check.
                    if (homeTeasers == null) {
                        throw Util.unexpectedNull("homeTeasers", "homeTeasers", reader)
                    }
                }
                1 -> {
                    planGoals = contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                    if (planGoals == null) {
                        throw Util.unexpectedNull("planGoals", "planGoals", reader)
                    }
                }
                2 -> {
                    exploreAthletes = contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                    if (exploreAthletes == null) {
                        throw Util.unexpectedNull("exploreAthletes", "exploreAthletes", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are required to move past the unknown key and its whole value,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still null here was never present. The checks run in the order homeTeasers,
        // planGoals, exploreAthletes, so with two keys absent the error names the first of them.
        return ContentfulHomeConfig(
                homeTeasers = homeTeasers ?: throw Util.missingProperty("homeTeasers", "homeTeasers", reader),
                planGoals = planGoals ?: throw Util.missingProperty("planGoals", "planGoals", reader),
                exploreAthletes = exploreAthletes ?: throw Util.missingProperty("exploreAthletes", "exploreAthletes", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer : JsonWriter, value : ContentfulHomeConfig?) {
        if (value == null) {
            // Writing null is refused; wrapping with nullSafe() is needed to emit a JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order the input used.
        writer.beginObject()
        writer.name("homeTeasers")
        contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, value.homeTeasers)
        writer.name("planGoals")
        contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, value.planGoals)
        writer.name("exploreAthletes")
        contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, value.exploreAthletes)
        writer.endObject()
    }
}
