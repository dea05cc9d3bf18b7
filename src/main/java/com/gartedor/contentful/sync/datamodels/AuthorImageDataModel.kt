/*
 * Immutable value type holding an author record's ids, names, type, image URLs, optional hero
 * video and summary, and string lists; it is Parcelable and converted to and from JSON.
 */
package com.gartedor.contentful.sync.datamodels

import android.net.Uri
import android.os.Parcelable
import app.plan4.AuthorType
import java.net.URL
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * The six trailing parameters default to empty values, so they may be left out of JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AuthorImageDataModel(
    val id: String,
    val name: String,
    val authorType: AuthorType,
    val image: URL,
    val heroImage: URL,
    val heroVideo: Uri?,
    val summary: String?,
    val shortName: String = "",
    val about: String = "",
    val specialisms: List<String> = emptyList(),
    val links: List<String> = emptyList(),
    val planIds: List<String> = emptyList(),
    val workoutIds: List<String> = emptyList(),
) : Parcelable
