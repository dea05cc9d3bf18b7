/*
 * Maps a teaser to its domain form, preferring a gender-specific image and call-to-action when
 * present; other genders keep the generic ones.
 */
package app.collections

import app.goal.Gender2
import app.plan4.TeaserDataModel

fun TeaserDataModel.toTeaserDomainModel(gender: Gender2): CollectionTeaserDomainModel {
    var image = this.image;
    var caption = this.cta;

    if (gender == Gender2.Male) {
        maleImage?.let { image = it }
        maleCta?.let { caption = it }

    } else if (gender == Gender2.Female) {
        femaleImage?.let { image = it }
        femaleCta?.let { caption = it }
    }

    // A null showCtaButton defaults to true.
    return CollectionTeaserDomainModel(image, caption, showCtaButton ?: true)
}
