/*
 * Holds a Contentful teaser entry and resolves it into a FitnessStoreTeaser, reading the enUs
 * value of every localised field. The main image is required: its asset link must resolve to a URL
 * through OutlineSupport and the ContentStore, or resolve returns null and no teaser is built. The
 * gender-specific images, the CTAs, type and showCtaButton are optional and pass through as null
 * when absent.
 */
package com.gartedor.fitness.cms.contentful.model

import com.app.cms.store.ContentStore
import com.app.cms.store.Resolvable
import com.build.tools.outline.OutlineSupport
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulTeaser(
    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "femaleImage")
    val femaleImage: ContentfulLocalisedField<AssetLink>?,
    @Json(name = "maleImage")
    val maleImage: ContentfulLocalisedField<AssetLink>?,
    @Json(name = "title")
    val title: ContentfulLocalisedField<String>,
    @Json(name = "subtitle")
    val subtitle: ContentfulLocalisedField<String>,
    @Json(name = "type")
    val type: ContentfulLocalisedField<String>?,
    @Json(name = "cta")
    val cta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>?,
    @Json(name = "femaleCta")
    val femaleCta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>?,
    @Json(name = "maleCta")
    val maleCta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>?,
    @Json(name = "showCtaButton")
    val showCtaButton: ContentfulLocalisedField<Boolean>?
) : Resolvable<FitnessStoreTeaser> {

    override fun resolve(
        id: String,
        store: ContentStore
    ): FitnessStoreTeaser? {
        // Only this lookup can stop resolution. An unresolved femaleImage or maleImage asset just
        // leaves that slot null.
        val image = OutlineSupport.resolveAssetUrl(image.enUs, store) ?: return null
        // type falls back to "teaser" when the field is null, so an entry with no type resolves
        // with type "teaser". showCtaButton gets no default and stays null.
        return FitnessStoreTeaser(
            image,
            title.enUs,
            subtitle.enUs,
            false,
            cta = cta?.enUs,
            femaleImage = femaleImage?.enUs?.let { OutlineSupport.resolveAssetUrl(it, store) },
            maleImage = maleImage?.enUs?.let { OutlineSupport.resolveAssetUrl(it, store) },
            femaleCta = femaleCta?.enUs,
            maleCta = maleCta?.enUs,
            type = type?.enUs ?: "teaser",
            showCtaButton = showCtaButton?.enUs
        )
    }

    companion object {
        const val contentType = "teaser"
    }
}
