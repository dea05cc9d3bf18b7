/*
 * Converts stored rest-day content into a rest-day model with parsed image URLs.
 */
package app.plan4

import app.data.restday.RestDayAndContent
import java.net.URL

fun RestDayAndContent.toRestDayDataModel(): RestDayDataModel? {
    // Both images are required: if either asset is missing, the result is null.
    val imageAsset = imageAssetEntity ?: return null
    val heroImageAsset = heroImageAssetEntity ?: return null
    val restDay = restDayEntity
    // Each URL(...) call throws MalformedURLException on an invalid stored string.
    return RestDayDataModel(
        id = restDay.id,
        name = restDay.name,
        imageUrl = URL(imageAsset.url),
        heroImageUrl = URL(heroImageAsset.url),
        heroVideoUrl = heroVideoEntity?.link,
        tagLine = restDay.tagline,
        tag = restDay.tag,
        overview = restDay.overview,
        authorId = restDay.authorId,
        ctaText = restDay.ctaText,
        ctaLink = restDay.ctaLink,
    )
}
