package app.json

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** JSON Backing Value Converter from `Uri` */
class UriAdapter: JsonAdapter<Uri>() {
  override fun fromJson(reader: JsonReader) = Uri.parse(reader.nextString())


  override fun toJson(writer: JsonWriter, value: Uri?) {
    writer.value(value?.toString())
  }


  /**
   * Returns a human-readable string describing the object.
   */
  override fun toString() = "JsonAdapter(Uri)"
}
