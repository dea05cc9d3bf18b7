/*
 * Holds a FitnessDatabase reference and declares no members of its own.
 */
package app.challenge.db

import database.FitnessDatabase

class DatabaseGatewayC(val database: FitnessDatabase)
