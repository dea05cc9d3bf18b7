/*
 * Declares suspending operations to sync, read, update, save and clear challenge data and per-date
 * daily goals, so every member must be called from a coroutine.
 */
package app.onboarding.goals

import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import java.util.Date

interface GS66ChallengeRepository {
    suspend fun syncChallenge()
    suspend fun refreshChallenges()
    /**
     * Returns Any?, so callers have to cast the result themselves.
     */
    suspend fun observeChallenges(): Any?
    suspend fun getChallenges(): List<GS66ChallengeDataModel>
    suspend fun getCurrentChallenge(): GS66ChallengeDataModel?
    suspend fun getChallengeById(challengeId: String): GS66ChallengeDataModel?
    suspend fun completeChallenge()
    suspend fun deleteChallenge(challengeId: String)
    /**
     * Takes goals for one date and returns nothing, while saveDailyGoals takes the same arguments
     * but returns Any?.
     */
    suspend fun updateDailyGoals(date: Date, goals: List<DailyGoal>)
    suspend fun resetChallenge()
    suspend fun clearCachedChallenges()
    suspend fun saveDailyGoals(date: Date, goals: List<DailyGoal>): Any?
    suspend fun saveChallengeSettings(): Any?
    suspend fun saveChallengeProgress(): Any?
    suspend fun saveChallengeData(): Any?
}
