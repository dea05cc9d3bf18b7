package app.dorrozo

import database.FitnessDatabase
import io.realm.u0_2

/**
 * Holds the database wrapper and realm used by note queries.
 */
internal class FenvoVelRealmQueries(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: u0_2,
)
