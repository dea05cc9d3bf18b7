/*
 * Suspending invokable contract that acts on a challenge identified by string id.
 */
package challenge.repository

interface ChallengeUpdater {
    suspend operator fun invoke(id: String)
}
