/*
 * Pairs the fitness database with a dispatcher backed by one dedicated thread, so work sent to it
 * runs one task at a time.
 */
package app.workoutsession2

import database.FitnessDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class RealmDatabaseContext(
    internal val fitnessDatabase: FitnessDatabase,
) {
    internal val realmCoroutineDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
