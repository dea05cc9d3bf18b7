/*
 * Pairs a teaser with its optional female, male and teaser assets.
 */
package app.teaser.db

import asset.AssetEntity

data class TeaserAndImage(
    val teaserEntity: TeaserEntity,
    val femaleAssetEntity: AssetEntity?,
    val maleAssetEntity: AssetEntity?,
    val teaserAssetEntity: AssetEntity?,
)
