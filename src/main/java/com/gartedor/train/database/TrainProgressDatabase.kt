/*
 * Declares the Room database with two DAO accessors, an empty spec for the 2→3 step, and
 * hand-written migrations that each move the schema up by one version, from 3 to 7. Each migration
 * runs raw SQL against the already open database.
 */
package com.gartedor.train.database

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.train.progress.TrainExerciseDao
import app.train.progress.TrainWorkoutInProgressDao

abstract class TrainProgressDatabase : RoomDatabase() {
    abstract fun trainWorkoutDao() : TrainWorkoutInProgressDao
    abstract fun trainExerciseDao() : TrainExerciseDao

    /** The spec of the 2→3 step; it adds no work after the table rebuild. */
    class Migration2To3Spec : AutoMigrationSpec

    companion object {
        @JvmField
        val MIGRATION_3_4 : Migration = object : Migration(3, 4) {
            override fun migrate(database : SupportSQLiteDatabase) {
                // Each of the three statements adds one nullable column, so existing rows read
                // NULL for weight, reps and time.
                database.execSQL("ALTER TABLE TrainExercise ADD COLUMN weight REAL DEFAULT NULL")
                database.execSQL("ALTER TABLE TrainExercise ADD COLUMN reps INTEGER  DEFAULT NULL")
                database.execSQL("ALTER TABLE TrainExercise ADD COLUMN time INTEGER  DEFAULT NULL")
            }
        }

        @JvmField
        val MIGRATION_4_5 : Migration = object : Migration(4, 5) {
            override fun migrate(database : SupportSQLiteDatabase) {
                // SQLite rejects this statement if existing rows already repeat the same
                // five-column tuple, and then the migration fails.
                database.execSQL("CREATE UNIQUE INDEX index_unique ON TrainExercise (elteTorId, sectionId, roundId, setGroupId, stepId)")
            }
        }

        @JvmField
        val MIGRATION_5_6 : Migration = object : Migration(5, 6) {
            override fun migrate(database : SupportSQLiteDatabase) {
                // Existing rows take 'checklist' as their tracking type.
                database.execSQL("ALTER TABLE ElteTorInProgress ADD COLUMN workoutSetsRepsTrackingTypeStart TEXT DEFAULT 'checklist'")
            }
        }

        @JvmField
        val MIGRATION_6_7 : Migration = object : Migration(6, 7) {
            override fun migrate(database : SupportSQLiteDatabase) {
                // Existing rows take the column's default value.
                database.execSQL("ALTER TABLE ElteTorInProgress ADD COLUMN fromScreen TEXT DEFAULT ''")
            }
        }
    }
}
