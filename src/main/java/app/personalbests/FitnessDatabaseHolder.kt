/*
 * Holds the fitness database and exposes it again as realmProvider.
 */
package app.personalbests

import database.FitnessDatabase

class FitnessDatabaseHolder(val fitnessDatabase: FitnessDatabase) {
    val realmProvider: FitnessDatabase
        get() = fitnessDatabase
}
