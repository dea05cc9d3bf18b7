/*
 * Hides where daily goals come from, returning a parsed response for the given flag.
 */
package app.onboarding.goals

import com.gartedor.gartedor66.onboarding.model.response.DailyGoalsResponse

interface DailyGoalsSource {
    fun loadDailyGoals(is2025Enabled: Boolean): DailyGoalsResponse
}
