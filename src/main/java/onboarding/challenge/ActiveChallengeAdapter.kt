/*
 * Serves ActiveChallengeProvider with the current challenge from the repository, and passes on
 * null when the repository reports none.
 */
package onboarding.challenge

import app.onboarding.goals.GS66ChallengeRepository
import challenge.repository.ActiveChallengeProvider
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import gs66.repository.GS66RepositoryImpl

class ActiveChallengeAdapter(repository: GS66RepositoryImpl) : ActiveChallengeProvider {
    /**
     * The field is typed as GS66ChallengeRepository, so only the methods of that interface are
     * reachable through it.
     */
    private val repository: GS66ChallengeRepository = repository

    override suspend operator fun invoke(): GS66ChallengeDataModel? = repository.getCurrentChallenge()
}
