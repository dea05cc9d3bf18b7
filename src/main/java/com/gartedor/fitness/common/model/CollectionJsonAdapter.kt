/*
 * Reads and writes Collection as a JSON object of nine named fields, handing each value to a
 * String, URL or list adapter taken from the Moshi instance at construction. fromJson gathers the
 * fields into local nullable slots in any key order. It then requires every field except teasers
 * to be present and non-null. Finally it builds the object through Kotlin's default-argument
 * constructor, which it looks up once by reflection and caches. toJson writes the keys in a fixed
 * order that matches the declared fields.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor
import java.net.URL

class CollectionJsonAdapter(moshi: Moshi): JsonAdapter<Collection>() {

    /**
     * selectName matches names by index, so this order must match when branches 0 to 8 in
     * fromJson; a name not listed yields -1.
     */
    val options:JsonReader.Options = JsonReader.Options.of("id", "name", "subtitle", "imageUrl", "heroImageUrl", "aboutTitle", "aboutContent", "rails", "teasers")

    /**
     * This one String adapter is used for all five text fields, and the URL adapter below serves
     * both image fields.
     */
    val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val urlAdapter:JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    val listOfRailAdapter:JsonAdapter<List<Collection.Rail>> = moshi.adapter(Types.newParameterizedType(List::class.java, Collection.Rail::class.java), emptySet(), "rails")

    /**
     * The type is nullable because teasers is optional, and unlike the other fields a null result
     * from this adapter is kept.
     */
    val listOfTeaserAdapter:JsonAdapter<List<FitnessStoreTeaser>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FitnessStoreTeaser::class.java), emptySet(), "teasers")

    override fun toString():kotlin.String {
        return buildString(39) { append("GeneratedJsonAdapter(").append("Collection").append(')') }
    }

    /**
     * Caches the reflective constructor lookup. It is volatile so a lookup made by one thread is
     * seen by others, and a race only means the lookup runs more than once.
     */
    @Volatile
    var constructorRef:Constructor<Collection>? = null

    override fun fromJson(reader:JsonReader):Collection {
        // Mask for the default-argument constructor, where a set bit asks Kotlin to use that
        // parameter's default value. Starting at -1 sets every bit, so teasers defaults to null
        // unless its key is read. Bits for parameters without defaults are not consulted.
        var _mask0 = -1
        var id:kotlin.String? = null
        var name:kotlin.String? = null
        var subtitle:kotlin.String? = null
        var imageUrl:URL? = null
        var heroImageUrl:URL? = null
        var aboutTitle:kotlin.String? = null
        var aboutContent:kotlin.String? = null
        var rails:List<Collection.Rail>? = null
        var teasers:List<FitnessStoreTeaser>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /**
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails at once with the field name and reader
                // path, and a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> imageUrl = urlAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("imageUrl", "imageUrl", reader)
                4 -> heroImageUrl = urlAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("heroImageUrl", "heroImageUrl", reader)
                5 -> aboutTitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("aboutTitle", "aboutTitle", reader)
                6 -> aboutContent = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("aboutContent", "aboutContent", reader)
                7 -> rails = listOfRailAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("rails", "rails", reader)
                8 -> {
                    teasers = listOfTeaserAdapter.fromJson(reader)
                    // teasers is the ninth parameter, so it maps to bit 8. -1 and 0xfffffeff gives
                    // 0xfffffeff, which clears that bit so the value read, even a JSON null, is
                    // passed instead of the default.
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = constructorRef
        // A required slot still null here means its key never appeared, which raises a
        // missing-property error. The lookup signature is the nine field types plus the int mask
        // and the marker that Kotlin appends to default-argument constructors.
        return (localConstructorRef ?: Collection::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, URL::class.java, URL::class.java, kotlin.String::class.java, kotlin.String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
            id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            subtitle ?: throw com.squareup.moshi.internal.Util.missingProperty("subtitle", "subtitle", reader),
            imageUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("imageUrl", "imageUrl", reader),
            heroImageUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("heroImageUrl", "heroImageUrl", reader),
            aboutTitle ?: throw com.squareup.moshi.internal.Util.missingProperty("aboutTitle", "aboutTitle", reader),
            aboutContent ?: throw com.squareup.moshi.internal.Util.missingProperty("aboutContent", "aboutContent", reader),
            rails ?: throw com.squareup.moshi.internal.Util.missingProperty("rails", "rails", reader),
            teasers,
            _mask0,
            /* DefaultConstructorMarker */
            null
        )
    }

    override fun toJson(writer:JsonWriter, value_:Collection?) {
        // A null Collection is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("imageUrl")
        urlAdapter.toJson(writer, value_.imageUrl)
        writer.name("heroImageUrl")
        urlAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("aboutTitle")
        stringAdapter.toJson(writer, value_.aboutTitle)
        writer.name("aboutContent")
        stringAdapter.toJson(writer, value_.aboutContent)
        writer.name("rails")
        listOfRailAdapter.toJson(writer, value_.rails)
        writer.name("teasers")
        listOfTeaserAdapter.toJson(writer, value_.teasers)
        writer.endObject()
    }


}
