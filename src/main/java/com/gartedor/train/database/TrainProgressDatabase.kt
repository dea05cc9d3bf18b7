package com.gartedor.train.database

import B3.B_2
import app.train.progress.TrainExerciseDao
import app.train.progress.ElteTorInProgressDao

abstract class TrainProgressDatabase : B_2() {
    abstract fun elteTorDao() : ElteTorInProgressDao
    abstract fun trainExerciseDao() : TrainExerciseDao

    companion object {
        @JvmField
        val MIGRATION_3_4 : C3.a_2 = object : C3.a_2(3, 4) {
            override fun a(database : H3.c_2) {
                // Columns added with DEFAULT NULL, so rows from before version 4 have no weight,
                // reps or time.
                database.p("ALTER TABLE TrainExercise ADD COLUMN weight REAL DEFAULT NULL")
                database.p("ALTER TABLE TrainExercise ADD COLUMN reps INTEGER  DEFAULT NULL")
                database.p("ALTER TABLE TrainExercise ADD COLUMN time INTEGER  DEFAULT NULL")
            }
        }

        @JvmField
        val MIGRATION_4_5 : C3.a_2 = object : C3.a_2(4, 5) {
            override fun a(database : H3.c_2) {
                // Fails if existing rows already repeat the same five-column key.
                database.p("CREATE UNIQUE INDEX index_unique ON TrainExercise (elteTorId, sectionId, roundId, setGroupId, stepId)")
            }
        }

        @JvmField
        val MIGRATION_5_6 : C3.a_2 = object : C3.a_2(5, 6) {
            override fun a(database : H3.c_2) {
                // Rows from before version 6 read as 'checklist'.
                database.p("ALTER TABLE ElteTorInProgress ADD COLUMN workoutSetsRepsTrackingTypeStart TEXT DEFAULT 'checklist'")
            }
        }

        @JvmField
        val MIGRATION_6_7 : C3.a_2 = object : C3.a_2(6, 7) {
            override fun a(database : H3.c_2) {
                database.p("ALTER TABLE ElteTorInProgress ADD COLUMN fromScreen TEXT DEFAULT ''")
            }
        }
    }
}
