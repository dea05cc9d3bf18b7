package app.collections

import app.goal.MediaGender
import app.plan4.TeaserDataModel

object CollectionTeaserMapper {
    /**
     * Picks the image and CTA for the user's gender, falling back to the default ones.
     */
    fun toTeaserDomainModel(teaser: TeaserDataModel, gender: MediaGender): CollectionTeaserDomainModel {
        val image = when (gender) {
            MediaGender.Female -> teaser.femaleImage
            MediaGender.Male -> teaser.maleImage
        } ?: teaser.image
        val cta = when (gender) {
            MediaGender.Female -> teaser.femaleCta
            MediaGender.Male -> teaser.maleCta
        } ?: teaser.cta
        return CollectionTeaserDomainModel(image, cta, (teaser.showCtaButton ?: true) && cta != null)
    }
}
