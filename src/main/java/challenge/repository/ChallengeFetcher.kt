/*
 * Suspending contract that looks up one challenge model by string id, possibly null.
 */
package challenge.repository

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

interface ChallengeFetcher {
    suspend fun fetch(id: String): GS66ChallengeDataModel?
}
