/*
 * Closes the fitness database held by the given repository.
 */
package app.remotedb

class RealmCloseCoroutine(private val repo: CustomWorkoutsRepo) {

    fun close() {
        repo.fitnessDatabase.close()
    }
}
