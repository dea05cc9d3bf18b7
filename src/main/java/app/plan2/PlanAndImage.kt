/*
 * Pairs a plan with its optional image asset, which may be null.
 */
package app.plan2

import asset.AssetEntity

data class PlanAndImage(val planEntity: PlanEntity, val assetEntity: AssetEntity?)
