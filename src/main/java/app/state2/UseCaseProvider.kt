/*
 * Builds a new CustomWorkoutsRepo over the given database on each create call, returned as an
 * AuthDataStore.
 */
package app.state2

import app.prefs.AuthDataStore
import app.remotedb.CustomWorkoutsRepo
import database.FitnessDatabase

class UseCaseProvider(
    private val repository: FitnessDatabase
) : Producer<AuthDataStore>{
    override fun create(): CustomWorkoutsRepo = CustomWorkoutsRepo(
        fitnessDatabase = repository
    )
}
