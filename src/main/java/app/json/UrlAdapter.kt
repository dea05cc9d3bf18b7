/*
 * Moshi adapter that reads a JSON string into a URL and writes a URL back as its string form.
 */
package app.json

import java.net.URL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UrlAdapter : JsonAdapter<URL>() {
  override fun fromJson(reader: JsonReader): URL {
    // A malformed string throws MalformedURLException.
    return URL(reader.nextString())
  }


  override fun toJson(writer: JsonWriter, value: URL?) {
    writer.value(value?.toString())
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "JsonAdapter(Uri)"
}
