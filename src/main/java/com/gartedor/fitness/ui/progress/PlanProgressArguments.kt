/*
 * Reads and writes a plan id and name under the keys planId and planName; fromArguments returns
 * nulls when the bundle or either key is missing.
 */
package com.gartedor.fitness.ui.progress

import android.os.Bundle
import androidx.core.os.bundleOf

data class PlanProgressArguments (
    val planId: String?,
    val name: String?,
) {
    companion object {
        private const val EXTRA_PLAN_ID = "planId"
        private const val EXTRA_PLAN_NAME = "planName"

        fun fromArguments(args: Bundle?) = PlanProgressArguments(
            args?.getString("planId"),
            args?.getString("planName"),
        )

        fun toBundle(planId: String, planName: String) = bundleOf(
            "planId" to planId,
            "planName" to planName
        )
    }
}
