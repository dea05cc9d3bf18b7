package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only image and premium must be present and non-null; the properties with a default of null may
 * be left out of the JSON. The gender-specific images and calls to action sit beside the general
 * ones.
 */
@JsonClass(generateAdapter = true)
data class FitnessStoreTeaser(
  @Json(name = "image")
  val image: String,
  @Json(name = "title")
  val title: String?,
  @Json(name = "subtitle")
  val subtitle: String?,
  @Json(name = "premium")
  val premium: Boolean,
  @Json(name = "cta")
  val cta: Cta?,
  @Json(name = "femaleImage")
  val femaleImage: String? = null,
  @Json(name = "maleImage")
  val maleImage: String? = null,
  @Json(name = "femaleCta")
  val femaleCta: Cta? = null,
  @Json(name = "maleCta")
  val maleCta: Cta? = null,
  @Json(name = "type")
  val type: String? = null,
  @Json(name = "showCtaButton")
  val showCtaButton: Boolean?
) {
  /**
   * Both fields are required; action is parsed as an android Uri, and Moshi has no built-in
   * adapter for that type, so the Moshi used must have one added.
   */
  @JsonClass(generateAdapter = true)
  data class Cta(
    @Json(name = "button")
    val button: String,
    @Json(name = "action")
    val action: Uri
  )
}
