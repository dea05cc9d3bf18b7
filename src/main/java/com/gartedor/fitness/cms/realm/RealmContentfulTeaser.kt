/*
 * Keeps a synced Contentful teaser in Realm and builds a FitnessStoreTeaser from it.
 * updateWithItem flattens the entry: linked images become asset ids, and each call to action is
 * serialized to JSON with an adapter for FitnessStoreTeaser.Cta. appModel reverses this. It parses
 * the stored JSON back into Cta objects and resolves the asset ids to URLs through
 * RealmAsset.AssetLookup in this object's realm. The main image is required and the gendered
 * images and CTAs are optional.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.contentful.realm.RealmAsset
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulTeaser
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.gartedor.fitness.common.json.JsonBuilder
import app.fitness.core.cms.realm.ContentfulConverter
import app.fitness.core.cms.realm.RealmLinkResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Date
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmContentfulTeaser() : RealmObject(), ContentfulConverter<ContentfulTeaser>,
    RealmLinkResolver<FitnessStoreTeaser> {

    companion object {
        const val FIELD_ID: String = "id"
    }

    constructor(id: String = "") : this() {
        this.id = id
    }
    @PrimaryKey
    override var id: String = ""

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    var title: String? = null
    var subtitle: String? = null
    var rawCta: String? = null
    var femaleCta: String? = null
    var maleCta: String? = null
    var femaleImageId: String? = null
    var maleImageId: String? = null
    /**
     * This is the main image's asset id; appModel yields no teaser when it cannot be resolved to a
     * URL.
     */
    var imageId: String = ""
    var type: String? = null
    var showCtaButton: Boolean? = null

    /**
     * A new adapter is built on each call from JsonBuilder, not from the Moshi passed to
     * updateWithItem. Writing and reading the stored CTA JSON therefore go through the same
     * JsonBuilder setup.
     */
    private fun createCtaAdapter(): JsonAdapter<FitnessStoreTeaser.Cta> = JsonBuilder
        .build()
        .adapter(FitnessStoreTeaser.Cta::class.java)

    override fun appModel(): FitnessStoreTeaser? {
        // The realm is read once so every asset lookup below uses the same instance.
        val realm = realm
        val cta = rawCta?.let {
            createCtaAdapter().fromJson(it)
        }

        val femaleCta = femaleCta?.let {
            createCtaAdapter().fromJson(it)
        }

        val maleCta = maleCta?.let {
            createCtaAdapter().fromJson(it)
        }

        // Without a main image URL the whole teaser is null, even if CTAs were parsed above.
        val imageUrl = RealmAsset.AssetLookup.findUrlById(imageId, realm) ?: return null

        val femaleImageUrl = femaleImageId?.let {
            RealmAsset.AssetLookup.findUrlById(it, realm)
        }

        val maleImageUrl = maleImageId?.let {
            RealmAsset.AssetLookup.findUrlById(it, realm)
        }

        // isTablet is always false for teasers built here.
        return FitnessStoreTeaser(
            image = imageUrl,
            title = title,
            subtitle = subtitle,
            isTablet = false,
            cta = cta,
            femaleImageUrl = femaleImageUrl,
            maleImageUrl = maleImageUrl,
            rawFemaleCta = femaleCta,
            rawMaleCta = maleCta,
            type = type,
            showCtaButton = showCtaButton
        )
    }

    override fun updateWithItem(item: ContentfulTeaser, moshi: Moshi) {
        title = item.title.value
        subtitle = item.subtitle.value
        imageId = item.image.value.sys.id
        // A missing cta leaves the earlier rawCta in place instead of clearing it. The gendered
        // CTAs below behave the same way.
        item.cta?.let { cta ->
            rawCta = createCtaAdapter().toJson(cta.value)
        }
        // The gendered CTAs are read from enUs, while cta is read from value.
        item.femaleCta?.let { femaleCta ->
            this.femaleCta = createCtaAdapter().toJson(femaleCta.enUs)
        }
        item.maleCta?.let { maleCta ->
            this.maleCta = createCtaAdapter().toJson(maleCta.enUs)
        }
        // Unlike the CTAs, the gendered image ids become null when the link is absent.
        femaleImageId = item.femaleImage?.value?.sys?.id
        maleImageId = item.maleImage?.value?.sys?.id
        // A missing type is stored as "teaser".
        type = item.type?.value ?: "teaser"
        showCtaButton = item.showCtaButton?.value
    }

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        this.updateMeta(meta)
    }
}
