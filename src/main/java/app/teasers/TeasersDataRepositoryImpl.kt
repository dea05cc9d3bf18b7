package app.teasers

import app.plan4.TeaserDataModel
import app.teaser.db.TeaserSyncer
import com.google.gson.Gson

class TeasersDataRepositoryImpl(
    private val teaserDao: TeaserSyncer,
) : TeasersDataRepository {

    private val gson = Gson()

    /**
     * A teaser whose image asset is missing is dropped; a CTA is read back from the JSON it was
     * stored as.
     */
    override suspend fun getTeasers(ids: List<String>): List<TeaserDataModel> =
        teaserDao.fetchAssets(ids).mapNotNull { teaserAndImage ->
            val image = teaserAndImage.teaserAssetEntity ?: return@mapNotNull null
            teaserAndImage.teaserEntity.run {
                TeaserDataModel(
                    id = id,
                    image = image.url,
                    title = title,
                    subtitle = subtitle,
                    cta = ctaData?.let { gson.fromJson(it, TeaserDataModel.Cta::class.java) },
                    femaleImage = teaserAndImage.femaleAssetEntity?.url,
                    maleImage = teaserAndImage.maleAssetEntity?.url,
                    femaleCta = femaleCtaData?.let { gson.fromJson(it, TeaserDataModel.Cta::class.java) },
                    maleCta = maleCtaData?.let { gson.fromJson(it, TeaserDataModel.Cta::class.java) },
                    type = teaserType,
                    showCtaButton = showCtaButton,
                )
            }
        }
}
