/*
 * Models an asset with localised title and file fields and derives an https URL from the file's
 * enUs metadata.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulAsset(
    @Json(name = "title") val title: ContentfulLocalisedField<String>,
    @Json(name = "file") val file: ContentfulLocalisedField<FileMeta>,
) : ContentfulSyncable {
  val url: String
    get() = if (file.enUs.schemeLessUrl != null) {
      "https:" + file.enUs.schemeLessUrl
    } else {
      ""
    }

  @JsonClass(generateAdapter = true)
  data class FileMeta(
      @Json(name = "url") val schemeLessUrl: String?,
      @Json(name = "contentType") val contentType: String,
  )
}
