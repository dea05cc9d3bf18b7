package app.prirovel

import database.FitnessDatabase

class FitnessDatabaseHolder(val fitnessDatabase: FitnessDatabase)
