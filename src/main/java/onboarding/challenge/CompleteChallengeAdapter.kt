/*
 * Implements ChallengeUpdater by deleting the challenge with the given id from the repository, so
 * completing a challenge removes it.
 */
package onboarding.challenge

import app.onboarding.goals.GS66ChallengeRepository
import challenge.repository.ChallengeUpdater
import gs66.repository.GS66RepositoryImpl

class CompleteChallengeAdapter(
    repository: GS66RepositoryImpl
) : ChallengeUpdater {
    private val repository: GS66ChallengeRepository = repository

    override suspend operator fun invoke(id: String) = repository.deleteChallenge(id)
}
