package com.gartedor.train.database

import B3.E_2
import B3.o_2
import D3.f_2
import app.train.progress.TrainExerciseDao
import app.train.progress.TrainExerciseDao_Impl
import app.train.progress.ElteTorInProgressDao
import app.train.progress.ElteTorInProgressDao_Impl
import java.util.Arrays
import migrations.TrainAutoMigration
import sql.HashCombiner

/**
 * Builds the open helper, checks the stored schema against version 7, and creates the two DAOs
 * lazily.
 */
class TrainProgressDatabase_Impl : TrainProgressDatabase() {
    @JvmField @Volatile var _elteTorDao : ElteTorInProgressDao_Impl? = null
    @JvmField @Volatile var _trainExerciseDao : TrainExerciseDao_Impl? = null

    /**
     * Supplies only the 1→2 and 2→3 steps; steps from version 3 onward are not listed here.
     */
    override fun h(autoMigrationSpecs : LinkedHashMap<Class<out Any>, Any>) : MutableList<C3.a_2> {
        val migrations = ArrayList<C3.a_2>()
        migrations.add(TrainAutoMigration(1, 2))
        migrations.add(TrainProgressMigration2To3())
        return migrations
    }

    override fun f() : o_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, kotlin.collections.Set<String>>(0)
        // Names the two tables this database covers; there are no shadow tables or views, so both
        // maps stay empty.
        return o_2(this, shadowTablesMap, viewTables, "ElteTorInProgress", "TrainExercise")
    }

    override fun g(config : B3.h_2) : G3.c_2 {
        // Version 7 matches the target of MIGRATION_6_7.
        val _openCallback = E_2(config, object : E_2.a_2(7) {
            override fun a(db : H3.c_2) {
                // Creates the version 7 schema directly; IF NOT EXISTS makes a repeated run
                // harmless.
                HashCombiner.b(db, "CREATE TABLE IF NOT EXISTS `ElteTorInProgress` (`workoutId` TEXT NOT NULL, `trainContentType` TEXT NOT NULL, `planId` TEXT, `planName` TEXT, `startDate` INTEGER NOT NULL, `restTimerStartTime` INTEGER, `restTimerConfig` TEXT NOT NULL DEFAULT 'Auto', `isBottomSheetOpen` INTEGER NOT NULL DEFAULT false, `bottomSheetState` TEXT NOT NULL DEFAULT 'Idle', `restTimerDuration` INTEGER NOT NULL DEFAULT 60000, `activeRestTimerDuration` INTEGER NOT NULL DEFAULT 0, `workoutSetsRepsTrackingTypeStart` TEXT DEFAULT 'checklist', `fromScreen` TEXT DEFAULT '', PRIMARY KEY(`workoutId`))", "CREATE TABLE IF NOT EXISTS `TrainExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `elteTorId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `roundId` INTEGER NOT NULL, `setGroupId` INTEGER NOT NULL, `stepId` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `weight` REAL, `reps` INTEGER, `time` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_TrainExercise_elteTorId_sectionId_roundId_setGroupId_stepId` ON `TrainExercise` (`elteTorId`, `sectionId`, `roundId`, `setGroupId`, `stepId`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored identity hash equals the first hash passed to the helper below; keep
                // the two the same.
                db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e1ec376e0b59b166f430b63e53fa36d')")
            }

            // The first table that does not match returns a failure whose message lists the
            // expected and found schema; tables after it are not checked.
            override fun f(db : H3.c_2) : E_2.b_2 {
                val _columnsElteTorInProgress = HashMap<String, f_2.a_2>(13)
                // The leading 1 appears only on the primary-key column of each table.
                _columnsElteTorInProgress.put("workoutId", f_2.a_2(1, 1, "workoutId", "TEXT", null, true))
                _columnsElteTorInProgress.put("trainContentType", f_2.a_2(0, 1, "trainContentType", "TEXT", null, true))
                _columnsElteTorInProgress.put("planId", f_2.a_2(0, 1, "planId", "TEXT", null, false))
                _columnsElteTorInProgress.put("planName", f_2.a_2(0, 1, "planName", "TEXT", null, false))
                _columnsElteTorInProgress.put("startDate", f_2.a_2(0, 1, "startDate", "INTEGER", null, true))
                _columnsElteTorInProgress.put("restTimerStartTime", f_2.a_2(0, 1, "restTimerStartTime", "INTEGER", null, false))
                // Defaults are written as in the CREATE statement, quotes included, for example
                // 'Auto' and 60000.
                _columnsElteTorInProgress.put("restTimerConfig", f_2.a_2(0, 1, "restTimerConfig", "TEXT", "'Auto'", true))
                _columnsElteTorInProgress.put("isBottomSheetOpen", f_2.a_2(0, 1, "isBottomSheetOpen", "INTEGER", "false", true))
                _columnsElteTorInProgress.put("bottomSheetState", f_2.a_2(0, 1, "bottomSheetState", "TEXT", "'Idle'", true))
                _columnsElteTorInProgress.put("restTimerDuration", f_2.a_2(0, 1, "restTimerDuration", "INTEGER", "60000", true))
                _columnsElteTorInProgress.put("activeRestTimerDuration", f_2.a_2(0, 1, "activeRestTimerDuration", "INTEGER", "0", true))
                // Only the last two columns are nullable with defaults, matching the ALTER TABLE
                // statements of the 5→6 and 6→7 migrations.
                _columnsElteTorInProgress.put("workoutSetsRepsTrackingTypeStart", f_2.a_2(0, 1, "workoutSetsRepsTrackingTypeStart", "TEXT", "'checklist'", false))
                _columnsElteTorInProgress.put("fromScreen", f_2.a_2(0, 1, "fromScreen", "TEXT", "''", false))
                val _foreignKeysElteTorInProgress = HashSet<Any>(0)
                val _indicesElteTorInProgress = HashSet<f_2.d_2>(0)
                val _infoElteTorInProgress = f_2("ElteTorInProgress", _columnsElteTorInProgress, _foreignKeysElteTorInProgress, _indicesElteTorInProgress)
                val _existingElteTorInProgress = f_2.a(db, "ElteTorInProgress")
                // Any difference in a column, key or index is reported as a failure.
                if (!_infoElteTorInProgress.equals(_existingElteTorInProgress)) {
                    return E_2.b_2("ElteTorInProgress(com.gartedor.train.database.entities.ElteTorInProgress).\n Expected:\n" + _infoElteTorInProgress + "\n Found:\n" + _existingElteTorInProgress, false)
                }
                val _columnsTrainExercise = HashMap<String, f_2.a_2>(10)
                _columnsTrainExercise.put("id", f_2.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsTrainExercise.put("elteTorId", f_2.a_2(0, 1, "elteTorId", "TEXT", null, true))
                _columnsTrainExercise.put("sectionId", f_2.a_2(0, 1, "sectionId", "INTEGER", null, true))
                _columnsTrainExercise.put("roundId", f_2.a_2(0, 1, "roundId", "INTEGER", null, true))
                _columnsTrainExercise.put("setGroupId", f_2.a_2(0, 1, "setGroupId", "INTEGER", null, true))
                _columnsTrainExercise.put("stepId", f_2.a_2(0, 1, "stepId", "TEXT", null, true))
                _columnsTrainExercise.put("isCompleted", f_2.a_2(0, 1, "isCompleted", "INTEGER", null, true))
                // weight, reps and time are nullable, matching the DEFAULT NULL columns added by
                // the 3→4 migration.
                _columnsTrainExercise.put("weight", f_2.a_2(0, 1, "weight", "REAL", null, false))
                _columnsTrainExercise.put("reps", f_2.a_2(0, 1, "reps", "INTEGER", null, false))
                _columnsTrainExercise.put("time", f_2.a_2(0, 1, "time", "INTEGER", null, false))
                val _foreignKeysTrainExercise = HashSet<Any>(0)
                val _indicesTrainExercise = HashSet<f_2.d_2>(1)
                // Unique over the five ids: at most one row per workout, section, round, set group
                // and step.
                _indicesTrainExercise.add(f_2.d_2("index_TrainExercise_elteTorId_sectionId_roundId_setGroupId_stepId", true, Arrays.asList("elteTorId", "sectionId", "roundId", "setGroupId", "stepId"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")))
                val _infoTrainExercise = f_2("TrainExercise", _columnsTrainExercise, _foreignKeysTrainExercise, _indicesTrainExercise)
                val _existingTrainExercise = f_2.a(db, "TrainExercise")
                if (!_infoTrainExercise.equals(_existingTrainExercise)) {
                    return E_2.b_2("TrainExercise(com.gartedor.train.database.entities.TrainExercise).\n Expected:\n" + _infoTrainExercise + "\n Found:\n" + _existingTrainExercise, false)
                }
                // Both tables matched.
                return E_2.b_2(null, true)
            }

            override fun b(db : H3.c_2) {
                // Every row in both tables is lost.
                db.p("DROP TABLE IF EXISTS `ElteTorInProgress`")
                db.p("DROP TABLE IF EXISTS `TrainExercise`")
                val _callbacks = this@TrainProgressDatabase_Impl.g
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        // the callbacks do no work when the tables are dropped
                    }
                }
            }

            override fun d(db : H3.c_2) {
                // The connection is stored before m(db) and the registered callbacks run, so they
                // already see it.
                this@TrainProgressDatabase_Impl.a = db
                this@TrainProgressDatabase_Impl.m(db)
                val _callbacks = this@TrainProgressDatabase_Impl.g
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        // Every registered callback is cast to B_2.b_2; any other type throws
                        // ClassCastException here.
                        val it = element as B3.B_2.b_2
                        it.a(db)
                    }
                }
            }

            override fun c(db : H3.c_2) {
                val _callbacks = this@TrainProgressDatabase_Impl.g
                if (_callbacks != null) {
                    for (element in _callbacks) {
                        // the callbacks do no work when the tables are created
                    }
                }
            }

            override fun e(db : H3.c_2) {
                D3.b_2.a(db)
            }
        }, "7e1ec376e0b59b166f430b63e53fa36d", "55ca9174ea138f34732530c30f63b702")
        val _sqliteConfig = G3.c_2.b_2(config.a, config.b, _openCallback, false, false)
        // The helper comes from the factory in config.c.
        val _helper = config.c.a(_sqliteConfig)
        return _helper
    }

    override fun j() : MutableSet<Class<Any>> {
        return HashSet()
    }

    /**
     * Each DAO is registered with an empty list, so neither declares a type converter here.
     */
    override fun k() : MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ElteTorInProgressDao::class.java, emptyList())
        _typeConvertersMap.put(TrainExerciseDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun elteTorDao() : ElteTorInProgressDao {
        // The volatile read lets the common path skip the lock; the re-check inside the lock stops
        // two threads from each creating an instance.
        val _result = _elteTorDao
        return if (_result != null) {
            _result
        } else {
            // The lock is the database instance, shared with trainExerciseDao, so creating one DAO
            // briefly blocks creating the other.
            synchronized(this, {
                if (_elteTorDao == null) {
                    _elteTorDao = ElteTorInProgressDao_Impl(this)
                }
            return _elteTorDao!!})
        }
    }

    override fun trainExerciseDao() : TrainExerciseDao {
        // Same pattern as elteTorDao.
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
