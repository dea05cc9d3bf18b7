/*
 * Converts ContentfulCollectionRail to and from JSON with keys "title", "subtitle", "items" and
 * "style". Each field has its own Moshi adapter, created once at construction. fromJson reads keys
 * into locals by their position in the options list and builds the rail at the end. "title" and
 * "items" are required and fail on null or absence, while "subtitle" and "style" keep null. toJson
 * writes all four keys in that fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulCollectionRailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentfulCollectionRail>() {
  /**
   * The position of each key here is the index returned by selectName, which picks the matching
   * when branch in fromJson; reordering one without the other maps values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items",
      "style")

  private val contentfulLocalisedFieldOfStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String>> =
      moshi.adapter(
          Types.newParameterizedType(
              ContentfulLocalisedField::class.java, String::class.java),
          emptySet(),
          "title")

  /**
   * Same runtime type as the title adapter, but the Kotlin type allows null, so a null result is
   * kept instead of rejected.
   */
  private val nullableContentfulLocalisedFieldOfNullableStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String?>?> =
      moshi.adapter(
          Types.newParameterizedType(
              ContentfulLocalisedField::class.java, String::class.java),
          emptySet(),
          "subtitle")

  /**
   * A nested parameterized type describes a localised field wrapping a list of entry links.
   */
  private val contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
      JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> =
      moshi.adapter(
          Types.newParameterizedType(
              ContentfulLocalisedField::class.java,
              Types.newParameterizedType(
                  MutableList::class.java, ContentfulEntryLink::class.java)),
          emptySet(),
          "items")

  private val nullableContentfulLocalisedFieldOfRailStyleAdapter:
      JsonAdapter<ContentfulLocalisedField<RailStyle>?> =
      moshi.adapter(
          Types.newParameterizedType(
              ContentfulLocalisedField::class.java, RailStyle::class.java),
          emptySet(),
          "style")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ContentfulCollectionRail").append(')')
    }

  override fun fromJson(reader: JsonReader): ContentfulCollectionRail {
    var title: ContentfulLocalisedField<String>? = null
    var subtitle: ContentfulLocalisedField<String?>? = null
    var items: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
    var style: ContentfulLocalisedField<RailStyle>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        // No null check here, so an explicit null and an absent key both leave subtitle null.
        1 -> subtitle =
            nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
        2 -> items =
            contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
        // Style, like subtitle, may stay null; the model later falls back to RailStyle.Rail.
        3 -> style = nullableContentfulLocalisedFieldOfRailStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required-key checks wait until the object is fully consumed.
    reader.endObject()
    // Example: JSON with only "title" and "items" yields a rail whose subtitle and style are null.
    return ContentfulCollectionRail(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        items = items ?: throw Util.missingProperty("items", "items", reader),
        style = style
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentfulCollectionRail?) {
    // A null rail is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.title)
    // The possibly null subtitle and style are passed straight to their adapters; how a null is
    // written depends on those adapters and the writer's settings.
    writer.name("subtitle")
    nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, value_.items)
    writer.name("style")
    nullableContentfulLocalisedFieldOfRailStyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
