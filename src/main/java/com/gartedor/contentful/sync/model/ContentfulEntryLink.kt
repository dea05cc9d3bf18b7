/*
 * Models a link as a sys wrapper around a Reference holding type, linkType and id, all required
 * strings.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulEntryLink(val sys: Reference) {

  @JsonClass(generateAdapter = true)
  data class Reference(
    val type: String,
    val linkType: String,
    val id: String,
  )
}
