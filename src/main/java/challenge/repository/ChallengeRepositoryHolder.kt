/*
 * Wraps a GS66 repository implementation so callers reach it through the challenge repository
 * type.
 */
package challenge.repository

import app.onboarding.goals.GS66ChallengeRepository
import gs66.repository.GS66RepositoryImpl

class ChallengeRepositoryHolder(
    gs66Repository: GS66RepositoryImpl,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
) {
    /**
     * The implementation is upcast, so only the interface's members are exposed.
     */
    val repository: GS66ChallengeRepository = gs66Repository
}
