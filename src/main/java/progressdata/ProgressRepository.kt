package progressdata

/** The progress repository the view model component builds: workouts and best lifts of a period. */
typealias ProgressRepository = progress.ProgressRepositoryImpl
