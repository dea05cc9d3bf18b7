/*
 * Data class of three required strings, converted to and from JSON by Moshi.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EntryReference(
  val type: String,
  val linkType: String,
  val id: String,
)
