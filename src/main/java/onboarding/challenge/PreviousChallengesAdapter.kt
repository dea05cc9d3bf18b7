/*
 * Supplies ChallengeListProvider with the full challenge list from the repository, passed through
 * unchanged.
 */
package onboarding.challenge

import app.onboarding.goals.GS66ChallengeRepository
import challenge.repository.ChallengeListProvider
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import gs66.repository.GS66RepositoryImpl

class PreviousChallengesAdapter(repository: GS66RepositoryImpl) : ChallengeListProvider {
    private val repository: GS66ChallengeRepository = repository

    /**
     * Declaring invoke as an operator lets callers write provider() to get the list.
     */
    override suspend operator fun invoke(): List<GS66ChallengeDataModel> = repository.getChallenges()
}
