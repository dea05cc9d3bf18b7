/*
 * Turns stored teasers into display models. It loads rows by id from the teaser store, drops those
 * without a main image, and parses each CTA from stored JSON with one shared Gson.
 */
package app.teasers

import app.plan4.TeaserDataModel
import app.teaser.db.TeaserSyncer
import com.google.gson.Gson

class TeasersDataRepositoryImpl(
    private val teaserDao: TeaserSyncer,
) : TeasersDataRepository {
    private val gson = Gson()

    /**
     * Teasers without an image asset are left out. The CTAs are stored as JSON and read back here.
     */
    override suspend fun getTeasers(ids: List<String>): List<TeaserDataModel> =
        teaserDao.getTeasers(ids).mapNotNull { teaser ->
            val image = teaser.teaserAssetEntity ?: return@mapNotNull null
            // The gendered images are optional and map to null urls when their assets are absent.
            teaser.teaserEntity.run {
                TeaserDataModel(
                    id = id,
                    image = image.url,
                    title = title,
                    subtitle = subtitle,
                    cta = ctaData.toCta(),
                    femaleImage = teaser.femaleAssetEntity?.url,
                    maleImage = teaser.maleAssetEntity?.url,
                    femaleCta = femaleCtaData.toCta(),
                    maleCta = maleCtaData.toCta(),
                    type = teaserType,
                    showCtaButton = showCtaButton,
                )
            }
        }

    /**
     * A null field gives a null Cta. Non-null text is parsed by Gson, which throws on malformed
     * JSON.
     */
    private fun String?.toCta(): TeaserDataModel.Cta? =
        this?.let { gson.fromJson(it, TeaserDataModel.Cta::class.java) }
}
