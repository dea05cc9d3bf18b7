/*
 * Holds a goal entry's localised image link, title and slug, and resolves it into a Goal by
 * looking up the image's URL in the content store and taking each field's enUs value.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.Goal
import lib.core.content.resolve.ContentStore
import lib.core.content.resolve.Resolvable
import lib.outline.code.shared.OutlinedCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.MalformedURLException
import java.net.URL

/**
 * Moshi generates the JSON adapter, reading each field from the key of the same name.
 */
@JsonClass(generateAdapter = true)
data class ContentfulGoal(
    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "title")
    val title: ContentfulLocalisedField<String>,
    @Json(name = "slug")
    val slug: ContentfulLocalisedField<String>
) :
    Resolvable<Goal> {
    companion object {
        const val contentType = "goal"
    }

    /**
     * A resolved string that is not a valid URL makes the URL constructor throw
     * MalformedURLException instead of returning null.
     */
    @Throws(MalformedURLException::class)
    override fun resolve(
        id: String,
        store: ContentStore
    ): Goal? {
        // No goal is built when the image cannot be resolved to a URL
        OutlinedCode.resolveAssetUrl(
            image.enUs,
            store
        )?.let { imageUrl ->
            return Goal(
                id,
                title.enUs,
                URL(imageUrl),
                slug.enUs
            )
        } ?: return null
    }
}
