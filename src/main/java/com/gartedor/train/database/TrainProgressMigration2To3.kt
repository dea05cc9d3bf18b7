/*
 * Rebuilds the TrainWorkoutInProgress table to move it from schema version 2 to 3. First it adds
 * two columns in place. It then creates a new table with the full version 3 layout, copies the
 * rows across, drops the old table and renames the new one. A helper runs last.
 */
package com.gartedor.train.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TrainProgressMigration2To3 : Migration(
    startVersion = 2, endVersion = 3,
) {

    private val migrationHelper = TrainProgressDatabase.Migration2To3Spec()

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `TrainWorkoutInProgress` ADD COLUMN `restTimerDuration` INTEGER NOT NULL DEFAULT 60000",
        )
        database.execSQL(
            "ALTER TABLE `TrainWorkoutInProgress` ADD COLUMN `activeRestTimerDuration` INTEGER NOT NULL DEFAULT 0",
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_ElteTorInProgress` (`workoutId` TEXT NOT NULL, `trainContentType` TEXT NOT NULL, `planId` TEXT, `planName` TEXT, `startDate` INTEGER NOT NULL, `restTimerStartTime` INTEGER, `restTimerConfig` TEXT NOT NULL DEFAULT 'Auto', `isBottomSheetOpen` INTEGER NOT NULL DEFAULT false, `bottomSheetState` TEXT NOT NULL DEFAULT 'Idle', `restTimerDuration` INTEGER NOT NULL DEFAULT 60000, `activeRestTimerDuration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`workoutId`))",
        )
        // Only the nine version 2 columns are copied, so every moved row gets restTimerDuration
        // 60000 and activeRestTimerDuration 0 from the new table's own column defaults.
        database.execSQL(
            "INSERT INTO `_new_ElteTorInProgress` (`workoutId`,`trainContentType`,`planId`,`planName`,`startDate`,`restTimerStartTime`,`restTimerConfig`,`isBottomSheetOpen`,`bottomSheetState`) SELECT `workoutId`,`trainContentType`,`planId`,`planName`,`startDate`,`restTimerStartTime`,`restTimerConfig`,`isBottomSheetOpen`,`bottomSheetState` FROM `TrainWorkoutInProgress`",
        )
        database.execSQL(
            "DROP TABLE `TrainWorkoutInProgress`",
        )
        database.execSQL(
            "ALTER TABLE `_new_ElteTorInProgress` RENAME TO `TrainWorkoutInProgress`",
        )
        // This runs after the rename, so the helper sees the finished table under its final name.
        migrationHelper.onPostMigrate(database)
    }
}
