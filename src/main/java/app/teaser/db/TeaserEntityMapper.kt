/*
 * Converts a synced content item into a TeaserEntity, reading en-US fields and serializing CTA
 * maps to JSON with Gson; any missing or mistyped required field yields null.
 */
package app.teaser.db

import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import com.google.gson.Gson
import com.google.gson.JsonParseException as v_2
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toTeaserEntity(): TeaserEntity? {
    return try {
        val gson = Gson()
        // A present CTA field must be a map and is stored as JSON; an absent one stays null.
        val ctaData = (getLocalizedValue("cta", "en-US", this.fields) as Map<*, *>?)?.let { gson.toJson(it) }
        val femaleCtaData = (getLocalizedValue("femaleCta", "en-US", this.fields) as Map<*, *>?)?.let { gson.toJson(it) }
        val maleCtaData = (getLocalizedValue("maleCta", "en-US", this.fields) as Map<*, *>?)?.let { gson.toJson(it) }
        // Title, subtitle and image must be present strings or the cast throws; type defaults to
        // empty and showCtaButton to true.
        TeaserEntity(
            id = this.sys.id,
            createdAt = this.sys.createdAt,
            updatedAt = this.sys.updatedAt,
            teaserType = getLocalizedValue("type", "en-US", this.fields) as String? ?: "",
            title = getValue(this.fields, "title") as String,
            subtitle = getValue(this.fields, "subtitle") as String,
            ctaData = ctaData,
            femaleCtaData = femaleCtaData,
            maleCtaData = maleCtaData,
            showCtaButton = getLocalizedValue("showCtaButton", "en-US", this.fields) as Boolean? ?: true,
            imageId = getSysIdValue(this.fields, "image") as String,
            femaleImageId = getSysId("femaleImage", "en-US", this.fields) as String?,
            maleImageId = getSysId("maleImage", "en-US", this.fields) as String?,
        )
    } catch (exception: ClassCastException) {
        // Cast failures, nulls and Gson parse errors drop the item instead of propagating.
        null
    } catch (exception: NullPointerException) {
        null
    } catch (exception: v_2) {
        null
    }
}
