/*
 * Suspending invokable contract that returns one challenge model, which may be null.
 */
package challenge.repository

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

interface ActiveChallengeProvider {
    suspend operator fun invoke(): GS66ChallengeDataModel?
}
