/*
 * Holds one teaser's stored fields; the CTA fields hold JSON text, and the gendered CTA and image
 * fields may be null.
 */
package app.teaser.db

import java.util.Date

data class TeaserEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val teaserType: String,
    val title: String,
    val subtitle: String,
    val ctaData: String?,
    val femaleCtaData: String?,
    val maleCtaData: String?,
    val showCtaButton: Boolean,
    val imageId: String,
    val femaleImageId: String?,
    val maleImageId: String?,
)
