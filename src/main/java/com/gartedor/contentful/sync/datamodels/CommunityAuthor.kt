/*
 * Immutable, Parcelable value holding a name, a bio and a list of link strings, all three
 * required.
 */
package com.gartedor.contentful.sync.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class CommunityAuthor(
  @field:Json(name = "name") val name: String,
  @field:Json(name = "bio") val bio: String,
  @field:Json(name = "links") val links: List<String>
) : Parcelable
