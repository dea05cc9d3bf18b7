/*
 * Wraps either a custom plan or a custom workout for sharing as JSON, tagged with its type and the
 * format version; each secondary constructor fills the matching slot and leaves the other null.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SharedItem (
    @Json(name = "version") val version: Int,
    @Json(name = "type") val type: ShareItemType,
    @Json(name = "plan") var plan: MutableCustomPlan?,
    @Json(name = "workout") var workout: MutableCustomDay?
) {

    constructor(plan: MutableCustomPlan) :
            this(VERSION, ShareItemType.Plan, plan, null)
    constructor(workout: MutableCustomDay) :
            this(VERSION, ShareItemType.Workout, null, workout)

    /**
     * Empty string when the slot that type points to is null.
     */
    val name: String
        get() = when (type) {
            ShareItemType.Plan -> plan?.name ?: ""
            ShareItemType.Workout -> workout?.name ?: ""
        }

    companion object {
        const val VERSION = 1
    }
}
