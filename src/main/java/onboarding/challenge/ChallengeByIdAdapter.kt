/*
 * Serves ChallengeFetcher by looking up a challenge by its id in the repository and returning
 * whatever getChallengeById returns.
 */
package onboarding.challenge

import app.onboarding.goals.GS66ChallengeRepository
import challenge.repository.ChallengeFetcher
import gs66.repository.GS66RepositoryImpl

class ChallengeByIdAdapter(repository: GS66RepositoryImpl) : ChallengeFetcher {
    private val repository: GS66ChallengeRepository = repository

    override suspend fun fetch(challengeId: String) = repository.getChallengeById(challengeId)
}
