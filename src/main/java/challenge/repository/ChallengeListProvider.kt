/*
 * Suspending invokable contract that returns a list of challenge models.
 */
package challenge.repository

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

interface ChallengeListProvider {
    suspend operator fun invoke(): List<GS66ChallengeDataModel>
}
