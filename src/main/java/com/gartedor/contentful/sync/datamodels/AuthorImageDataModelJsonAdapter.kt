/*
 * Converts AuthorImageDataModel to and from JSON objects through Moshi's JsonReader and
 * JsonWriter. The constructor obtains one delegate adapter per field type from the Moshi instance.
 * fromJson reads the names into locals and records the defaulted fields that arrived in a bit
 * mask. It then builds the value with the plain constructor, or with Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes every property back under
 * the same names.
 */
package com.gartedor.contentful.sync.datamodels

import android.net.Uri
import app.plan4.AuthorType
import java.lang.reflect.Constructor
import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthorImageDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorImageDataModel>() {
  /**
   * Name order fixes the index selectName returns, so the when branches in fromJson depend on it;
   * reordering one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "authorType",
      "image", "heroImage", "heroVideo", "summary", "shortName", "about", "specialisms",
      "links", "planIds", "workoutIds")

  /**
   * Shared by the non-null string fields id, name, shortName and about.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val authorTypeAdapter: JsonAdapter<AuthorType> =
      moshi.adapter(AuthorType::class.java, emptySet(), "authorType")

  /**
   * Shared by image and heroImage.
   */
  private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java,
      emptySet(), "image")

  private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java,
      emptySet(), "heroVideo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "summary")

  /**
   * One list adapter serves specialisms, links, planIds and workoutIds.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "specialisms")

  /**
   * Synthetic defaults constructor, looked up on the first decode that needs it and reused
   * afterwards; Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AuthorImageDataModel>? = null

  /**
   * Capacity 42 is exactly the result's length, GeneratedJsonAdapter(AuthorImageDataModel): 21 +
   * 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AuthorImageDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthorImageDataModel {
    var id: String? = null
    var name: String? = null
    var authorType: AuthorType? = null
    var image: URL? = null
    var heroImage: URL? = null
    var heroVideo: Uri? = null
    var summary: String? = null
    var shortName: String? = null
    var about: String? = null
    var specialisms: List<String>? = null
    var links: List<String>? = null
    var planIds: List<String>? = null
    var workoutIds: List<String>? = null
    // Starts with every bit set; bits 7 to 12 match the parameter positions of shortName through
    // workoutIds and are cleared as each name is read, so a bit still set means that default is
    // used.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here, while a missing field fails
          // only after the object ends.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          authorType = authorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorType", "authorType", reader)
        }
        3 -> {
          image = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        4 -> {
          heroImage = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
        }
        // heroVideo and summary accept null and touch no mask bit because they have no defaults;
        // if absent they stay null.
        5 -> heroVideo = uriAdapter.fromJson(reader)
        6 -> summary = nullableStringAdapter.fromJson(reader)
        7 -> {
          shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
          // shortName is parameter index 7, so bit 0x80 is cleared; each later defaulted field
          // clears the next bit up.
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
              reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          specialisms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialisms", "specialisms", reader)
          mask = mask and 0x00000200.inv()
        }
        10 -> {
          links = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
          mask = mask and 0x00000400.inv()
        }
        11 -> {
          planIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planIds", "planIds", reader)
          mask = mask and 0x00000800.inv()
        }
        12 -> {
          workoutIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutIds", "workoutIds", reader)
          mask = mask and 0x00001000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 7 to 12 sum to 0x1F80 = 8064, and -1 with them cleared is -8065, so this matches only
    // when all six defaulted fields were read; missing shortName alone leaves 0x80 set, giving
    // -7937 and the reflective path.
    if (mask == -8065) {
      // All parameters with defaults are non-null, we can take the fast path.
      @Suppress("UNCHECKED_CAST")
      return AuthorImageDataModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          authorType = authorType ?: throw Util.missingProperty("authorType", "authorType",
              reader),
          image = image ?: throw Util.missingProperty("image", "image", reader),
          heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage",
              reader),
          heroVideo = heroVideo,
          summary = summary,
          shortName = shortName as String,
          about = about as String,
          specialisms = specialisms as List<String>,
          links = links as List<String>,
          planIds = planIds as List<String>,
          workoutIds = workoutIds as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: AuthorImageDataModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, AuthorType::class.java, URL::class.java, URL::class.java, Uri::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which defaults to substitute, and the trailing
      // null fills the marker parameter; required fields still throw missingProperty if absent.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          authorType ?: throw Util.missingProperty("authorType", "authorType", reader),
          image ?: throw Util.missingProperty("image", "image", reader),
          heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
          heroVideo,
          summary,
          shortName,
          about,
          specialisms,
          links,
          planIds,
          workoutIds,
          mask,
          null
      )
    }
  }

  /**
   * Writes all thirteen names in declaration order, calling the adapters for heroVideo and summary
   * even when they are null; a null value_ itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: AuthorImageDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("authorType")
    authorTypeAdapter.toJson(writer, value_.authorType)
    writer.name("image")
    urlAdapter.toJson(writer, value_.image)
    writer.name("heroImage")
    urlAdapter.toJson(writer, value_.heroImage)
    writer.name("heroVideo")
    uriAdapter.toJson(writer, value_.heroVideo)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("about")
    stringAdapter.toJson(writer, value_.about)
    writer.name("specialisms")
    listOfStringAdapter.toJson(writer, value_.specialisms)
    writer.name("links")
    listOfStringAdapter.toJson(writer, value_.links)
    writer.name("planIds")
    listOfStringAdapter.toJson(writer, value_.planIds)
    writer.name("workoutIds")
    listOfStringAdapter.toJson(writer, value_.workoutIds)
    writer.endObject()
  }
}
