/*
 * Implements the Room database. It builds a version 7 open helper whose delegate creates,
 * validates and drops the two tables, and lists the 1→2 and 2→3 auto migrations. It also creates
 * each DAO lazily and clears both tables on request. On a fresh file createAllTables runs and then
 * onCreate; on an older file the migrations run first and onValidateSchema checks the result.
 * onOpen runs on every open, so the invalidation tracker and the stored database handle are set
 * before any DAO query.
 */
package com.gartedor.train.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.train.progress.TrainExerciseDao
import app.train.progress.TrainExerciseDao_Impl
import app.train.progress.TrainWorkoutInProgressDao
import app.train.progress.TrainWorkoutInProgressDao_Impl
import java.util.Arrays
import migrations.TrainAutoMigration

class TrainProgressDatabase_Impl : TrainProgressDatabase() {
    /**
     * Volatile so the unlocked read in trainWorkoutDao sees an instance that another thread wrote
     * under the lock.
     */
    @JvmField @Volatile var _trainWorkoutDao : TrainWorkoutInProgressDao_Impl? = null
    @JvmField @Volatile var _trainExerciseDao : TrainExerciseDao_Impl? = null

    /**
     * Returns 1→2 and then 2→3, in that order. The specs map passed in is not read.
     */
    override fun getAutoMigrations(autoMigrationSpecs : Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>) : MutableList<Migration> {
        val migrations = ArrayList<Migration>()
        migrations.add(TrainAutoMigration(1, 2))
        migrations.add(TrainProgressMigration2To3())
        return migrations
    }

    /**
     * Watches both tables so observers of either one are told of writes. There are no shadow
     * tables or views, so both maps are empty. The names must match the tables created in
     * createAllTables.
     */
    override fun createInvalidationTracker() : InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, kotlin.collections.Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "ElteTorInProgress", "TrainExercise")
    }

    override fun createOpenHelper(config : DatabaseConfiguration) : SupportSQLiteOpenHelper {
        // The version given here must equal the end version of the last migration (MIGRATION_6_7
        // ends at 7). A mismatch leaves upgraded files without a path.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(7) {
            override fun createAllTables(db : SupportSQLiteDatabase) {
                // Creates both tables directly in their version 7 shape, so a fresh install gets
                // the columns and the unique index that later migrations add. IF NOT EXISTS makes
                // each statement harmless to run again.
                listOf("CREATE TABLE IF NOT EXISTS `ElteTorInProgress` (`workoutId` TEXT NOT NULL, `trainContentType` TEXT NOT NULL, `planId` TEXT, `planName` TEXT, `startDate` INTEGER NOT NULL, `restTimerStartTime` INTEGER, `restTimerConfig` TEXT NOT NULL DEFAULT 'Auto', `isBottomSheetOpen` INTEGER NOT NULL DEFAULT false, `bottomSheetState` TEXT NOT NULL DEFAULT 'Idle', `restTimerDuration` INTEGER NOT NULL DEFAULT 60000, `activeRestTimerDuration` INTEGER NOT NULL DEFAULT 0, `workoutSetsRepsTrackingTypeStart` TEXT DEFAULT 'checklist', `fromScreen` TEXT DEFAULT '', PRIMARY KEY(`workoutId`))", "CREATE TABLE IF NOT EXISTS `TrainExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `elteTorId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `roundId` INTEGER NOT NULL, `setGroupId` INTEGER NOT NULL, `stepId` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `weight` REAL, `reps` INTEGER, `time` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_TrainExercise_elteTorId_sectionId_roundId_setGroupId_stepId` ON `TrainExercise` (`elteTorId`, `sectionId`, `roundId`, `setGroupId`, `stepId`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)").forEach(db::execSQL)
                // INSERT OR REPLACE keeps a single row for this id. The stored hash must equal the
                // identity hash passed to the delegate, or a later open treats the schema as
                // changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e1ec376e0b59b166f430b63e53fa36d')")
            }

            // Builds the expected TableInfo for each table, reads the real one with TableInfo.read
            // and compares them. The first mismatch returns a failure that carries both the
            // expected and the found text; only when both tables match is the result valid. Column
            // arguments are name, type, not-null, primary-key position, default as SQL text, and
            // created-from. For example, workoutId has position 1 and every other column 0.
            override fun onValidateSchema(db : SupportSQLiteDatabase) : RoomOpenHelper.ValidationResult {
                // The initial capacity matches the 13 columns added below.
                val _columnsTrainWorkoutInProgress = HashMap<String, TableInfo.Column>(13)
                _columnsTrainWorkoutInProgress.put("workoutId", TableInfo.Column("workoutId", "TEXT", true, 1, null, 1))
                _columnsTrainWorkoutInProgress.put("trainContentType", TableInfo.Column("trainContentType", "TEXT", true, 0, null, 1))
                _columnsTrainWorkoutInProgress.put("planId", TableInfo.Column("planId", "TEXT", false, 0, null, 1))
                _columnsTrainWorkoutInProgress.put("planName", TableInfo.Column("planName", "TEXT", false, 0, null, 1))
                _columnsTrainWorkoutInProgress.put("startDate", TableInfo.Column("startDate", "INTEGER", true, 0, null, 1))
                _columnsTrainWorkoutInProgress.put("restTimerStartTime", TableInfo.Column("restTimerStartTime", "INTEGER", false, 0, null, 1))
                _columnsTrainWorkoutInProgress.put("restTimerConfig", TableInfo.Column("restTimerConfig", "TEXT", true, 0, "'Auto'", 1))
                // The default is compared as the literal text false, the same text written in
                // CREATE TABLE.
                _columnsTrainWorkoutInProgress.put("isBottomSheetOpen", TableInfo.Column("isBottomSheetOpen", "INTEGER", true, 0, "false", 1))
                _columnsTrainWorkoutInProgress.put("bottomSheetState", TableInfo.Column("bottomSheetState", "TEXT", true, 0, "'Idle'", 1))
                _columnsTrainWorkoutInProgress.put("restTimerDuration", TableInfo.Column("restTimerDuration", "INTEGER", true, 0, "60000", 1))
                _columnsTrainWorkoutInProgress.put("activeRestTimerDuration", TableInfo.Column("activeRestTimerDuration", "INTEGER", true, 0, "0", 1))
                // Nullable, with a default. The ALTER statements in MIGRATION_5_6 and
                // MIGRATION_6_7 add no NOT NULL, so upgraded and fresh files are expected to carry
                // the same definition.
                _columnsTrainWorkoutInProgress.put("workoutSetsRepsTrackingTypeStart", TableInfo.Column("workoutSetsRepsTrackingTypeStart", "TEXT", false, 0, "'checklist'", 1))
                _columnsTrainWorkoutInProgress.put("fromScreen", TableInfo.Column("fromScreen", "TEXT", false, 0, "''", 1))
                val _foreignKeysTrainWorkoutInProgress = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTrainWorkoutInProgress = HashSet<TableInfo.Index>(0)
                val _infoTrainWorkoutInProgress = TableInfo("ElteTorInProgress", _columnsTrainWorkoutInProgress, _foreignKeysTrainWorkoutInProgress, _indicesTrainWorkoutInProgress)
                val _existingTrainWorkoutInProgress = TableInfo.read(db, "ElteTorInProgress")
                // The comparison covers the table name, columns, foreign keys and indices, so any
                // extra or missing column fails validation.
                if (!_infoTrainWorkoutInProgress.equals(_existingTrainWorkoutInProgress)) {
                    return RoomOpenHelper.ValidationResult(false, "ElteTorInProgress(com.gartedor.train.database.entities.ElteTorInProgress).\n Expected:\n" + _infoTrainWorkoutInProgress + "\n Found:\n" + _existingTrainWorkoutInProgress)
                }
                val _columnsTrainExercise = HashMap<String, TableInfo.Column>(10)
                _columnsTrainExercise.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTrainExercise.put("elteTorId", TableInfo.Column("elteTorId", "TEXT", true, 0, null, 1))
                _columnsTrainExercise.put("sectionId", TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1))
                _columnsTrainExercise.put("roundId", TableInfo.Column("roundId", "INTEGER", true, 0, null, 1))
                _columnsTrainExercise.put("setGroupId", TableInfo.Column("setGroupId", "INTEGER", true, 0, null, 1))
                _columnsTrainExercise.put("stepId", TableInfo.Column("stepId", "TEXT", true, 0, null, 1))
                _columnsTrainExercise.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1))
                // Weight, reps and time are expected nullable with no default, unlike most of the
                // columns above.
                _columnsTrainExercise.put("weight", TableInfo.Column("weight", "REAL", false, 0, null, 1))
                _columnsTrainExercise.put("reps", TableInfo.Column("reps", "INTEGER", false, 0, null, 1))
                _columnsTrainExercise.put("time", TableInfo.Column("time", "INTEGER", false, 0, null, 1))
                val _foreignKeysTrainExercise = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTrainExercise = HashSet<TableInfo.Index>(1)
                // The one expected index is unique, over the five columns in ascending order. Its
                // name must match the CREATE UNIQUE INDEX in createAllTables.
                _indicesTrainExercise.add(TableInfo.Index("index_TrainExercise_elteTorId_sectionId_roundId_setGroupId_stepId", true, Arrays.asList("elteTorId", "sectionId", "roundId", "setGroupId", "stepId"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")))
                val _infoTrainExercise = TableInfo("TrainExercise", _columnsTrainExercise, _foreignKeysTrainExercise, _indicesTrainExercise)
                val _existingTrainExercise = TableInfo.read(db, "TrainExercise")
                if (!_infoTrainExercise.equals(_existingTrainExercise)) {
                    return RoomOpenHelper.ValidationResult(false, "TrainExercise(com.gartedor.train.database.entities.TrainExercise).\n Expected:\n" + _infoTrainExercise + "\n Found:\n" + _existingTrainExercise)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }

            // Drops both tables; IF EXISTS keeps it from failing when a table is already gone.
            override fun dropAllTables(db : SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ElteTorInProgress`")
                db.execSQL("DROP TABLE IF EXISTS `TrainExercise`")
                val _callbacks = this@TrainProgressDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        // the callbacks do no work when the tables are dropped
                    }
                }
            }

            override fun onOpen(db : SupportSQLiteDatabase) {
                // The handle is stored and the tracker initialised before user callbacks run, so a
                // callback that queries the database finds it ready.
                this@TrainProgressDatabase_Impl.mDatabase = db
                this@TrainProgressDatabase_Impl.internalInitInvalidationTracker(db)
                val _callbacks = this@TrainProgressDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        val it = element as RoomDatabase.Callback
                        it.onOpen(db)
                    }
                }
            }

            override fun onCreate(db : SupportSQLiteDatabase) {
                val _callbacks = this@TrainProgressDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        // each callback is handed db when the tables are created
                        element.onCreate(db)
                    }
                }
            }

            // Runs before any migration step.
            override fun onPreMigrate(db : SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }
        }, "7e1ec376e0b59b166f430b63e53fa36d", "55ca9174ea138f34732530c30f63b702")
        // Wraps the Room callback in the SQLite configuration, with both trailing boolean options
        // left false.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The factory from the builder configuration makes the actual helper.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No auto-migration spec has to be supplied through the builder.
     */
    override fun getRequiredAutoMigrationSpecs() : MutableSet<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Both DAOs map to empty lists, so neither needs a type converter from the builder.
     */
    override fun getRequiredTypeConverters() : MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TrainWorkoutInProgressDao::class.java, emptyList())
        _typeConvertersMap.put(TrainExerciseDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * assertNotMainThread rejects calls from the main thread. Both deletes share one transaction,
     * so either both tables are emptied or, if the success mark is not reached, endTransaction
     * rolls both back.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ElteTorInProgress`")
            _db.execSQL("DELETE FROM `TrainExercise`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint query is closed at once; only its side effect is wanted. SQLite
            // cannot VACUUM inside a transaction, so that step runs only when none is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    /**
     * Double-checked creation. A volatile read without the lock serves the common case; otherwise
     * the lock is taken and the field checked again. Example: two threads both see null; the first
     * creates the DAO, and the second finds it set once it holds the lock, so both return the same
     * instance.
     */
    override fun trainWorkoutDao() : TrainWorkoutInProgressDao {
        val _result = _trainWorkoutDao
        return if (_result != null) {
            _result
        } else {
            synchronized(this, {
                if (_trainWorkoutDao == null) {
                    _trainWorkoutDao = TrainWorkoutInProgressDao_Impl(this)
                }
            return _trainWorkoutDao!!})
        }
    }

    /**
     * Uses the same double-checked pattern as trainWorkoutDao, locking on this database object.
     */
    override fun trainExerciseDao() : TrainExerciseDao {
        val _result = _trainExerciseDao
        return if (_result != null) {
            _result
        } else {
            synchronized(this, {
                if (_trainExerciseDao == null) {
                    _trainExerciseDao = TrainExerciseDao_Impl(this)
                }
            return _trainExerciseDao!!})
        }
    }
}
