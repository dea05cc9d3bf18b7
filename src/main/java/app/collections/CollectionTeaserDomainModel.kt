/*
 * Teaser display data: chosen image, optional call-to-action, and whether its button shows.
 */
package app.collections

import app.plan4.TeaserDataModel

data class CollectionTeaserDomainModel(
    val image: String,
    val caption: TeaserDataModel.Cta?,
    val showCtaButton: Boolean,
)
