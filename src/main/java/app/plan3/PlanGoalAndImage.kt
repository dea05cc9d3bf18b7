/*
 * Pairs a plan goal with its image asset, which may be null.
 */
package app.plan3

import asset.AssetEntity

data class PlanGoalAndImage(
    val planGoalEntity: PlanGoalEntity,
    val assetEntity: AssetEntity?,
)
