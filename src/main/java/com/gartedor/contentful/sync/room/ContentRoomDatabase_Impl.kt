package com.gartedor.contentful.sync.room

import B3.B_2
import B3.E_2
import B3.h_2
import B3.o_2
import android.content.Context
import app.assets.AssetDaoImpl
import app.assets.AssetSyncer
import app.author.AuthorSyncer
import app.author.ContentDao
import app.contentful.token.TokenDao
import app.contentful.token.TokenDaoImpl
import app.data.restday.RestDayRepositoryImpl
import app.data.restday.RestDayStore
import app.data.workout.WorkoutExerciseDaoImpl
import app.data.workout.WorkoutExerciseSyncer
import app.equipment.EquipmentSyncer
import app.equipment.WorkoutEquipmentDaoImpl
import app.equipment2.EquipmentFilterDao
import app.equipment2.ItemSyncer
import app.exercise2.ExerciseDao_Impl
import app.exercise2.ExerciseSyncer
import app.dratavio.difficulty.WorkoutSyncRepository
import app.dratavio.difficulty.WorkoutWorkoutDifficultyDaoImpl
import app.dratavio.hero.SyncProcessor
import app.dratavio.hero.VideoDaoImpl
import app.dratavio.workouttype.WorkoutTypeDaoImpl
import app.obvavex.DrataVioSyncer
import app.obvavex.DrataVioWorkoutDao_Impl
import app.home.sync.HomeDao
import app.home.sync.HomeDaoImpl
import app.plan2.PlanDaoImpl
import app.plan2.PlanSyncer
import app.plan3.ContentfulSyncer
import app.plan3.PlanContentDaoImpl
import app.garvovio.GarvoVioDaoImpl
import app.garvovio.SyncRunner
import app.sync2.SyncEngine
import app.sync2.SyncEngineImpl
import app.tagging.TaggedItemDao
import app.tagging.TaggedItemSyncer
import app.teaser.db.TeaserDaoImpl
import app.teaser.db.TeaserSyncer
import app.workout.data.DravaLioDaoImpl
import app.workout.data.DravaLioRepository
import app.workout2.WorkoutDaoImpl
import app.workout2.WorkoutDataSource
import app.workoutoverview.WorkoutOverviewDaoImpl
import app.workoutoverview.WorkoutOverviewSyncer
import collection2.CollectionDaoImpl
import collection2.CollectionSync
import contentful.workout.WorkoutFormatDao_Impl
import contentful.workout.WorkoutSyncer
import documentcache.DocumentDao
import documentcache.DocumentSyncer
import java.util.Arrays
import java.util.Collections
import sync.MetadataDaoImpl
import sync.MetadataSync

/**
 * This database class covers 26 content tables. a() in the delegate creates them, f(db) checks
 * them, d() clears them, and 26 getters each hand out one access object, created on first use. The
 * table names appear in five places (d, f, a, b(db), f(db)), and all five must stay in step.
 */
class ContentRoomDatabase_Impl : ContentRoomDatabase() {
    // DAO instances, each created on first use under the database lock.
    @Volatile @JvmField var scenarioDao: PlanContentDaoImpl? = null

    @Volatile @JvmField var workoutEquipmentDao: WorkoutEquipmentDaoImpl? = null

    @Volatile @JvmField var workoutEquipmentFilterDao: EquipmentFilterDao? = null

    @Volatile @JvmField var videoDrataVioDao: VideoDaoImpl? = null

    @Volatile @JvmField var workoutFormatDao: WorkoutFormatDao_Impl? = null

    @Volatile @JvmField var teaserRepository: SyncEngineImpl? = null

    @Volatile @JvmField var teaserRepository2: TeaserDaoImpl? = null

    @Volatile @JvmField var workoutEquipmentDao2: DocumentDao? = null

    /**
     * metaDataDao and metadataDao differ only in letter case. The first holds an ExerciseDao_Impl,
     * the second a CollectionDaoImpl.
     */
    @Volatile @JvmField var metaDataDao: ExerciseDao_Impl? = null

    @Volatile @JvmField var metadataDao: CollectionDaoImpl? = null

    @Volatile @JvmField var restDayRepository: RestDayRepositoryImpl? = null

    @Volatile @JvmField var workouts3rdDao: WorkoutDaoImpl? = null

    @Volatile @JvmField var documentDao: MetadataDaoImpl? = null

    @Volatile @JvmField var specificScenarioDao: GarvoVioDaoImpl? = null

    @Volatile @JvmField var workoutTypeDao: WorkoutTypeDaoImpl? = null

    @Volatile @JvmField var workoutExerciseDao: WorkoutExerciseDaoImpl? = null

    @Volatile @JvmField var contentfulTokenDao: ContentDao? = null

    @Volatile @JvmField var taggedItemRepository: TaggedItemDao? = null

    @Volatile @JvmField var tokenRepository: TokenDaoImpl? = null

    @Volatile @JvmField var contentfulAssetsDao: AssetDaoImpl? = null

    @Volatile @JvmField var dravaLioDao: DravaLioDaoImpl? = null

    @Volatile @JvmField var workoutDifficultyDao: WorkoutWorkoutDifficultyDaoImpl? = null

    @Volatile @JvmField var workoutOverviewDao: WorkoutOverviewDaoImpl? = null

    @Volatile @JvmField var homeDao: HomeDaoImpl? = null

    @Volatile @JvmField var railItemsCollectionDao: PlanDaoImpl? = null

    @Volatile @JvmField var drataVioWorkoutDao: DrataVioWorkoutDao_Impl? = null

    /**
     * d() empties every content table but keeps the schema, then checkpoints and may compact the
     * file. a() runs before a connection is taken, so if it throws, nothing is opened or deleted.
     */
    override fun d() {
        a()
        // One connection is fetched and reused for the deletes, the checkpoint and VACUUM.
        val _db: G3.b_2 = i().L0()
        try {
            c()
            // No table declares a foreign key: every foreign-key set in f(db) is empty and no
            // CREATE statement has REFERENCES. So these deletes may run in any order, none of them
            // cascades, and the database itself removes nothing else when a row goes. Keep this
            // list identical to the ones in f() and b(db). A table left out here keeps its rows.
            _db.p("DELETE FROM `WorkoutType`")
            _db.p("DELETE FROM `WorkoutExercise`")
            _db.p("DELETE FROM `Author`")
            _db.p("DELETE FROM `ContentfulToken`")
            _db.p("DELETE FROM `ContentfulAssets`")
            _db.p("DELETE FROM `DravaLio`")
            _db.p("DELETE FROM `Workout`")
            _db.p("DELETE FROM `TaggedItem`")
            _db.p("DELETE FROM `CollectionRail`")
            _db.p("DELETE FROM `Plan`")
            _db.p("DELETE FROM `DrataVioWorkout`")
            _db.p("DELETE FROM `Home`")
            _db.p("DELETE FROM `PlanGoal`")
            _db.p("DELETE FROM `WorkoutEquipment`")
            _db.p("DELETE FROM `WorkoutEquipmentFilter`")
            _db.p("DELETE FROM `Video`")
            _db.p("DELETE FROM `WorkoutFormat`")
            _db.p("DELETE FROM `FendeNex`")
            _db.p("DELETE FROM `Teaser`")
            _db.p("DELETE FROM `Document`")
            _db.p("DELETE FROM `LibraryExercise`")
            _db.p("DELETE FROM `Collection`")
            _db.p("DELETE FROM `RestDay`")
            _db.p("DELETE FROM `WorkoutOverview`")
            _db.p("DELETE FROM `Metadata`")
            _db.p("DELETE FROM `GarvoVio`")
            // q() is reached only after all 26 deletes returned normally. A failure in any of them
            // skips q() and goes straight to finally.
            q()
        } finally {
            // Everything in this finally block runs even after a DELETE threw. If l(), the
            // checkpoint or VACUUM throws as well, that exception propagates and the one from the
            // try block is lost, as Kotlin lets an exception from finally replace a pending one.
            l()
            // The checkpoint statement is run only for its effect. SQLite copies the write-ahead
            // log back into the main database file. The statement still returns a result, so the
            // returned object is closed at once rather than left open. Because it sits in finally,
            // it runs whether or not every DELETE succeeded.
            _db.N0("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.Y0()) {
                // VACUUM rewrites the whole database file and drops the pages the deletes above
                // freed. It runs only when Y0() returns false, so on some calls the rows are gone
                // but the file is not compacted.
                _db.p("VACUUM")
            }
        }
    }

    override fun f(): o_2 {
        // Both maps are passed empty: no shadow table names and no views are registered.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // The same 26 names, in the same order, appear in d() and in b(db). A new table must go
        // into all three lists, into a() and into f(db).
        return o_2(this, _shadowTablesMap, _viewTables,
            "WorkoutType", "WorkoutExercise", "Author", "ContentfulToken", "ContentfulAssets",
            "DravaLio", "Workout", "TaggedItem", "CollectionRail", "Plan",
            "DrataVioWorkout", "Home", "PlanGoal", "WorkoutEquipment", "WorkoutEquipmentFilter",
            "Video", "WorkoutFormat", "FendeNex", "Teaser", "Document", "LibraryExercise",
            "Collection", "RestDay", "WorkoutOverview", "Metadata", "GarvoVio")
    }

    override fun g(config: h_2): G3.c_2 {
        // In this delegate, a creates the tables, b drops them, and f checks them against the
        // expected descriptions.
        val _delegate = E_2(config, object : E_2.a_2(3) {
            override fun a(db: H3.c_2) {
                // Every CREATE uses IF NOT EXISTS. When a table already exists the statement does
                // nothing and leaves that table's columns as they are, so any difference is left
                // for f(db) to report. Each table's id is the primary key and also has its own
                // unique index, index_<Table>_id. f(db) expects both.
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutType` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutType_id` ON `WorkoutType` (`id`)")
                // WorkoutExercise and LibraryExercise have identical column lists but are separate
                // tables. Changing one does not change the other.
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutExercise` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `transcript` TEXT NOT NULL, `rawExerciseType` TEXT NOT NULL, `rawGarneBex` TEXT, `femaleImageId` TEXT NOT NULL, `femaleMotionVideoId` TEXT NOT NULL, `femaleExplanationVideoId` TEXT, `maleImageId` TEXT NOT NULL, `maleMotionVideoId` TEXT NOT NULL, `maleExplanationVideoId` TEXT, `equipmentId` TEXT, `bodyAreas` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutExercise_id` ON `WorkoutExercise` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Author` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `authorType` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `summary` TEXT, `about` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `specialisms` TEXT NOT NULL, `links` TEXT NOT NULL, `planIds` TEXT NOT NULL, `workoutIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Author_id` ON `Author` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `ContentfulToken` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `token` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContentfulToken_id` ON `ContentfulToken` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `ContentfulAssets` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `link` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContentfulAssets_id` ON `ContentfulAssets` (`id`)")
                // DravaLio has an authorId that is nullable here but NOT NULL in Workout.
                // Its level column is called workoutLevel, and it adds authorName and mainVideoId.
                db.p("CREATE TABLE IF NOT EXISTS `DravaLio` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `authorName` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `duration` INTEGER NOT NULL, `workoutLevel` TEXT NOT NULL, `authorId` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `mainVideoId` TEXT NOT NULL, `workoutTypeId` TEXT, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `links` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_DravaLio_id` ON `DravaLio` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Workout` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `duration` INTEGER NOT NULL, `warmupExercisesData` TEXT, `exercisesData` TEXT NOT NULL, `cooldownExercisesData` TEXT, `rawIntensity` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `workoutTypeId` TEXT, `authorId` TEXT NOT NULL, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `exerciseIds` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Workout_id` ON `Workout` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `TaggedItem` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `tag` TEXT, `itemId` TEXT NOT NULL, `imageOverride` TEXT, `titleOverride` TEXT, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_TaggedItem_id` ON `TaggedItem` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `CollectionRail` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `rawStyle` TEXT, `itemIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_CollectionRail_id` ON `CollectionRail` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Plan` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `tagline` TEXT, `quote` TEXT, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `repeatForWeeks` INTEGER NOT NULL, `numberOfDays` INTEGER NOT NULL, `schedule` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `authorId` TEXT NOT NULL, `goalId` TEXT, `workoutIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Plan_id` ON `Plan` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `DrataVioWorkout` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `duration` INTEGER NOT NULL, `numberOfRounds` INTEGER NOT NULL, `roundsData` TEXT NOT NULL, `rawIntensity` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `introVideoId` TEXT NOT NULL, `mainVideoId` TEXT NOT NULL, `workoutTypeId` TEXT, `authorId` TEXT NOT NULL, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `exerciseImageIds` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_DrataVioWorkout_id` ON `DrataVioWorkout` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Home` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `featuredGoalIds` TEXT NOT NULL, `featuredAuthorIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Home_id` ON `Home` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `PlanGoal` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlanGoal_id` ON `PlanGoal` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutEquipment` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutEquipment_id` ON `WorkoutEquipment` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutEquipmentFilter` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutEquipmentFilter_id` ON `WorkoutEquipmentFilter` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Video` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `link` TEXT NOT NULL, `portraitLink` TEXT, `landscapeLink` TEXT, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Video_id` ON `Video` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutFormat` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutFormat_id` ON `WorkoutFormat` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `FendeNex` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `sections` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_FendeNex_id` ON `FendeNex` (`id`)")
                // FendeNex is the only table with a second index. It is on slug and is not
                // unique, so several rows may share a slug.
                db.p("CREATE INDEX IF NOT EXISTS `index_FendeNex_slug` ON `FendeNex` (`slug`)")
                db.p("CREATE TABLE IF NOT EXISTS `Teaser` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `teaserType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `ctaData` TEXT, `femaleCtaData` TEXT, `maleCtaData` TEXT, `showCtaButton` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `femaleImageId` TEXT, `maleImageId` TEXT, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Teaser_id` ON `Teaser` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Document` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `version` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Document_id` ON `Document` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `LibraryExercise` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `transcript` TEXT NOT NULL, `rawExerciseType` TEXT NOT NULL, `rawGarneBex` TEXT, `femaleImageId` TEXT NOT NULL, `femaleMotionVideoId` TEXT NOT NULL, `femaleExplanationVideoId` TEXT, `maleImageId` TEXT NOT NULL, `maleMotionVideoId` TEXT NOT NULL, `maleExplanationVideoId` TEXT, `equipmentId` TEXT, `bodyAreas` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_LibraryExercise_id` ON `LibraryExercise` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `Collection` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `aboutDescription` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `itemIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Collection_id` ON `Collection` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS `RestDay` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `tagline` TEXT, `tag` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `workoutIds` TEXT NOT NULL, `authorId` TEXT, `ctaText` TEXT, `ctaLink` TEXT, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_RestDay_id` ON `RestDay` (`id`)")
                // Unlike the other workout tables, WorkoutOverview allows a null duration. It
                // stores workoutType as INTEGER NOT NULL instead of a workoutTypeId TEXT, and
                // keeps imageUrl and heroImageUrl instead of image ids.
                db.p("CREATE TABLE IF NOT EXISTS `WorkoutOverview` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `heroImageUrl` TEXT NOT NULL, `duration` INTEGER, `authorId` TEXT, `newUntil` INTEGER, `workoutType` INTEGER NOT NULL, `level` TEXT NOT NULL, `workoutTypeSlugs` TEXT NOT NULL, `workoutFormatSlugs` TEXT NOT NULL, `equipmentSlugs` TEXT NOT NULL, `bodyAreaSlugs` TEXT NOT NULL, `workoutEnvironmentSlug` TEXT NOT NULL, `planId` TEXT, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutOverview_id` ON `WorkoutOverview` (`id`)")
                // Metadata and GarvoVio are the only tables without createdAt and updatedAt.
                db.p("CREATE TABLE IF NOT EXISTS `Metadata` (`id` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_Metadata_id` ON `Metadata` (`id`)")
                // availableFrom and availableUntil are nullable INTEGER columns, so a row may have
                // either bound, both or neither.
                db.p("CREATE TABLE IF NOT EXISTS `GarvoVio` (`id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `railForFalse` TEXT NOT NULL, `railForTrue` TEXT NOT NULL, `availableFrom` INTEGER, `availableUntil` INTEGER, PRIMARY KEY(`id`))")
                db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_GarvoVio_id` ON `GarvoVio` (`id`)")
                db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE means rerunning this replaces the row with id 42 instead of
                // adding a second one. The hash text must stay identical to the first string
                // passed after the delegate at the end of g().
                db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd099fb3262c4c40d341085c870734ab7')")
            }

            override fun b(db: H3.c_2) {
                // b(db) drops every content table. IF EXISTS lets it run on a file where some of
                // them are absent. SQLite drops a table's indexes along with it, so no DROP INDEX
                // is needed. room_master_table is not in this list and survives.
                db.p("DROP TABLE IF EXISTS `WorkoutType`")
                db.p("DROP TABLE IF EXISTS `WorkoutExercise`")
                db.p("DROP TABLE IF EXISTS `Author`")
                db.p("DROP TABLE IF EXISTS `ContentfulToken`")
                db.p("DROP TABLE IF EXISTS `ContentfulAssets`")
                db.p("DROP TABLE IF EXISTS `DravaLio`")
                db.p("DROP TABLE IF EXISTS `Workout`")
                db.p("DROP TABLE IF EXISTS `TaggedItem`")
                db.p("DROP TABLE IF EXISTS `CollectionRail`")
                db.p("DROP TABLE IF EXISTS `Plan`")
                db.p("DROP TABLE IF EXISTS `DrataVioWorkout`")
                db.p("DROP TABLE IF EXISTS `Home`")
                db.p("DROP TABLE IF EXISTS `PlanGoal`")
                db.p("DROP TABLE IF EXISTS `WorkoutEquipment`")
                db.p("DROP TABLE IF EXISTS `WorkoutEquipmentFilter`")
                db.p("DROP TABLE IF EXISTS `Video`")
                db.p("DROP TABLE IF EXISTS `WorkoutFormat`")
                db.p("DROP TABLE IF EXISTS `FendeNex`")
                db.p("DROP TABLE IF EXISTS `Teaser`")
                db.p("DROP TABLE IF EXISTS `Document`")
                db.p("DROP TABLE IF EXISTS `LibraryExercise`")
                db.p("DROP TABLE IF EXISTS `Collection`")
                db.p("DROP TABLE IF EXISTS `RestDay`")
                db.p("DROP TABLE IF EXISTS `WorkoutOverview`")
                db.p("DROP TABLE IF EXISTS `Metadata`")
                db.p("DROP TABLE IF EXISTS `GarvoVio`")
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.g as List<B_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Nothing is run per callback when the tables are dropped.
                    }
                }
            }

            override fun c(db: H3.c_2) {
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.g as List<B_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Nothing is run per callback on create.
                    }
                }
            }

            override fun d(db: H3.c_2) {
                // The field a is assigned before m(db) and the callbacks run, so both already find
                // it pointing at db.
                this@ContentRoomDatabase_Impl.a = db
                this@ContentRoomDatabase_Impl.m(db)
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.g as List<B_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Callbacks run in list order. Of the delegate's hooks, only this one
                        // hands db to each callback.
                        _callback.a(db)
                    }
                }
            }

            override fun e(db: H3.c_2) {
                D3.b_2.a(db)
            }

            // f(db) checks the tables one by one. For each it builds what this class expects and
            // compares it with what D3.f_2.a returns for db and the table name. It stops at the
            // first table that differs and returns false with a message giving that table, its
            // entity class, the expected description and the found one. Tables after it are not
            // checked in that call. Only when all 26 agree does it reach the final (null, true).
            override fun f(db: H3.c_2): E_2.b_2 {
                val _columnsWorkoutType = HashMap<String, D3.f_2.a_2>(5)
                // Column entries mirror the CREATE statements in a(). The first argument is 1 only
                // for id, the single PRIMARY KEY column, and 0 for all others. The type string is
                // the declared type. The last flag is true exactly where the DDL says NOT NULL.
                // Example: createdAt is declared INTEGER without NOT NULL, so its flag is false,
                // while title is TEXT NOT NULL, so its flag is true. Each map's initial capacity
                // equals its column count, 5 here.
                _columnsWorkoutType.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutType.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutType.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutType.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsWorkoutType.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                // Every table gets an empty foreign-key set, matching the CREATE statements, which
                // declare none.
                val _foreignKeysWorkoutType = HashSet<Nothing>(0)
                val _indicesWorkoutType = HashSet<D3.f_2.d_2>(1)
                // This entry mirrors CREATE UNIQUE INDEX: true marks it unique. "ASC" is the order
                // SQLite uses for a column listed without one, as in the DDL.
                _indicesWorkoutType.add(D3.f_2.d_2("index_WorkoutType_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutType = D3.f_2("WorkoutType", _columnsWorkoutType,
                    _foreignKeysWorkoutType, _indicesWorkoutType)
                val _existingWorkoutType = D3.f_2.a(db, "WorkoutType")
                // A mismatch returns at once, so a maintainer sees only the first differing table
                // per check.
                if (!_infoWorkoutType.equals(_existingWorkoutType)) {
                    // The entity class names in these messages are plain text. Renaming an entity
                    // class does not update them.
                    return E_2.b_2("WorkoutType(com.gartedor.contentful.sync.room.workoutType.WorkoutTypeEntity).\n Expected:\n" +
                        _infoWorkoutType + "\n Found:\n" + _existingWorkoutType, false)
                }
                val _columnsWorkoutExercise = HashMap<String, D3.f_2.a_2>(15)
                _columnsWorkoutExercise.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutExercise.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutExercise.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutExercise.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsWorkoutExercise.put("transcript", D3.f_2.a_2(0, 1, "transcript", "TEXT", null, true))
                _columnsWorkoutExercise.put("rawExerciseType", D3.f_2.a_2(0, 1, "rawExerciseType", "TEXT", null, true))
                _columnsWorkoutExercise.put("rawGarneBex", D3.f_2.a_2(0, 1, "rawGarneBex", "TEXT", null, false))
                _columnsWorkoutExercise.put("femaleImageId", D3.f_2.a_2(0, 1, "femaleImageId", "TEXT", null, true))
                _columnsWorkoutExercise.put("femaleMotionVideoId", D3.f_2.a_2(0, 1, "femaleMotionVideoId", "TEXT", null, true))
                _columnsWorkoutExercise.put("femaleExplanationVideoId",
                    D3.f_2.a_2(0, 1, "femaleExplanationVideoId", "TEXT", null, false))
                _columnsWorkoutExercise.put("maleImageId", D3.f_2.a_2(0, 1, "maleImageId", "TEXT", null, true))
                _columnsWorkoutExercise.put("maleMotionVideoId", D3.f_2.a_2(0, 1, "maleMotionVideoId", "TEXT", null, true))
                _columnsWorkoutExercise.put("maleExplanationVideoId",
                    D3.f_2.a_2(0, 1, "maleExplanationVideoId", "TEXT", null, false))
                _columnsWorkoutExercise.put("equipmentId", D3.f_2.a_2(0, 1, "equipmentId", "TEXT", null, false))
                _columnsWorkoutExercise.put("bodyAreas", D3.f_2.a_2(0, 1, "bodyAreas", "TEXT", null, true))
                val _foreignKeysWorkoutExercise = HashSet<Nothing>(0)
                val _indicesWorkoutExercise = HashSet<D3.f_2.d_2>(1)
                _indicesWorkoutExercise.add(D3.f_2.d_2("index_WorkoutExercise_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutExercise = D3.f_2("WorkoutExercise", _columnsWorkoutExercise,
                    _foreignKeysWorkoutExercise, _indicesWorkoutExercise)
                val _existingWorkoutExercise = D3.f_2.a(db, "WorkoutExercise")
                if (!_infoWorkoutExercise.equals(_existingWorkoutExercise)) {
                    return E_2.b_2("WorkoutExercise(com.gartedor.contentful.sync.room.workoutExercise.WorkoutExerciseEntity).\n Expected:\n" +
                        _infoWorkoutExercise + "\n Found:\n" + _existingWorkoutExercise, false)
                }
                val _columnsAuthor = HashMap<String, D3.f_2.a_2>(15)
                _columnsAuthor.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsAuthor.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsAuthor.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsAuthor.put("authorType", D3.f_2.a_2(0, 1, "authorType", "TEXT", null, true))
                _columnsAuthor.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsAuthor.put("shortName", D3.f_2.a_2(0, 1, "shortName", "TEXT", null, true))
                _columnsAuthor.put("summary", D3.f_2.a_2(0, 1, "summary", "TEXT", null, false))
                _columnsAuthor.put("about", D3.f_2.a_2(0, 1, "about", "TEXT", null, true))
                _columnsAuthor.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsAuthor.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsAuthor.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsAuthor.put("specialisms", D3.f_2.a_2(0, 1, "specialisms", "TEXT", null, true))
                _columnsAuthor.put("links", D3.f_2.a_2(0, 1, "links", "TEXT", null, true))
                _columnsAuthor.put("planIds", D3.f_2.a_2(0, 1, "planIds", "TEXT", null, true))
                _columnsAuthor.put("workoutIds", D3.f_2.a_2(0, 1, "workoutIds", "TEXT", null, true))
                val _foreignKeysAuthor = HashSet<Nothing>(0)
                val _indicesAuthor = HashSet<D3.f_2.d_2>(1)
                _indicesAuthor.add(D3.f_2.d_2("index_Author_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoAuthor = D3.f_2("Author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor)
                val _existingAuthor = D3.f_2.a(db, "Author")
                if (!_infoAuthor.equals(_existingAuthor)) {
                    return E_2.b_2("Author(com.gartedor.contentful.sync.room.author.AuthorEntity).\n Expected:\n" +
                        _infoAuthor + "\n Found:\n" + _existingAuthor, false)
                }
                val _columnsContentfulToken = HashMap<String, D3.f_2.a_2>(4)
                _columnsContentfulToken.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsContentfulToken.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsContentfulToken.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsContentfulToken.put("token", D3.f_2.a_2(0, 1, "token", "TEXT", null, true))
                val _foreignKeysContentfulToken = HashSet<Nothing>(0)
                val _indicesContentfulToken = HashSet<D3.f_2.d_2>(1)
                _indicesContentfulToken.add(D3.f_2.d_2("index_ContentfulToken_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoContentfulToken = D3.f_2("ContentfulToken", _columnsContentfulToken,
                    _foreignKeysContentfulToken, _indicesContentfulToken)
                val _existingContentfulToken = D3.f_2.a(db, "ContentfulToken")
                if (!_infoContentfulToken.equals(_existingContentfulToken)) {
                    return E_2.b_2("ContentfulToken(com.gartedor.contentful.sync.room.token.TokenEntity).\n Expected:\n" +
                        _infoContentfulToken + "\n Found:\n" + _existingContentfulToken, false)
                }
                val _columnsContentfulAssets = HashMap<String, D3.f_2.a_2>(4)
                _columnsContentfulAssets.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsContentfulAssets.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsContentfulAssets.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsContentfulAssets.put("link", D3.f_2.a_2(0, 1, "link", "TEXT", null, true))
                val _foreignKeysContentfulAssets = HashSet<Nothing>(0)
                val _indicesContentfulAssets = HashSet<D3.f_2.d_2>(1)
                _indicesContentfulAssets.add(D3.f_2.d_2("index_ContentfulAssets_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoContentfulAssets = D3.f_2("ContentfulAssets", _columnsContentfulAssets,
                    _foreignKeysContentfulAssets, _indicesContentfulAssets)
                val _existingContentfulAssets = D3.f_2.a(db, "ContentfulAssets")
                if (!_infoContentfulAssets.equals(_existingContentfulAssets)) {
                    return E_2.b_2("ContentfulAssets(com.gartedor.contentful.sync.room.assets.AssetEntity).\n Expected:\n" +
                        _infoContentfulAssets + "\n Found:\n" + _existingContentfulAssets, false)
                }
                val _columnsDravaLio = HashMap<String, D3.f_2.a_2>(21)
                _columnsDravaLio.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsDravaLio.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsDravaLio.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsDravaLio.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsDravaLio.put("authorName", D3.f_2.a_2(0, 1, "authorName", "TEXT", null, true))
                _columnsDravaLio.put("overview", D3.f_2.a_2(0, 1, "overview", "TEXT", null, true))
                _columnsDravaLio.put("showNewUntilDate", D3.f_2.a_2(0, 1, "showNewUntilDate", "INTEGER", null, false))
                _columnsDravaLio.put("duration", D3.f_2.a_2(0, 1, "duration", "INTEGER", null, true))
                _columnsDravaLio.put("workoutLevel", D3.f_2.a_2(0, 1, "workoutLevel", "TEXT", null, true))
                _columnsDravaLio.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, false))
                _columnsDravaLio.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsDravaLio.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsDravaLio.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsDravaLio.put("mainVideoId", D3.f_2.a_2(0, 1, "mainVideoId", "TEXT", null, true))
                _columnsDravaLio.put("workoutTypeId", D3.f_2.a_2(0, 1, "workoutTypeId", "TEXT", null, false))
                _columnsDravaLio.put("environment", D3.f_2.a_2(0, 1, "environment", "TEXT", null, true))
                _columnsDravaLio.put("bodyArea", D3.f_2.a_2(0, 1, "bodyArea", "TEXT", null, true))
                _columnsDravaLio.put("equipmentIds", D3.f_2.a_2(0, 1, "equipmentIds", "TEXT", null, true))
                _columnsDravaLio.put("equipmentFilterIds", D3.f_2.a_2(0, 1, "equipmentFilterIds", "TEXT", null, true))
                _columnsDravaLio.put("links", D3.f_2.a_2(0, 1, "links", "TEXT", null, true))
                _columnsDravaLio.put("workoutFormatIds", D3.f_2.a_2(0, 1, "workoutFormatIds", "TEXT", null, true))
                val _foreignKeysDravaLio = HashSet<Nothing>(0)
                val _indicesDravaLio = HashSet<D3.f_2.d_2>(1)
                _indicesDravaLio.add(D3.f_2.d_2("index_DravaLio_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoDravaLio = D3.f_2("DravaLio", _columnsDravaLio,
                    _foreignKeysDravaLio, _indicesDravaLio)
                val _existingDravaLio = D3.f_2.a(db, "DravaLio")
                if (!_infoDravaLio.equals(_existingDravaLio)) {
                    return E_2.b_2("DravaLio(com.gartedor.contentful.sync.room.dravaLio.DravaLioEntity).\n Expected:\n" +
                        _infoDravaLio + "\n Found:\n" + _existingDravaLio, false)
                }
                // 23 columns, from id through workoutFormatIds. authorId is non-null here and
                // workoutTypeId may be null.
                val _columnsWorkout = HashMap<String, D3.f_2.a_2>(23)
                _columnsWorkout.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkout.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkout.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkout.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsWorkout.put("overview", D3.f_2.a_2(0, 1, "overview", "TEXT", null, true))
                _columnsWorkout.put("showNewUntilDate", D3.f_2.a_2(0, 1, "showNewUntilDate", "INTEGER", null, false))
                _columnsWorkout.put("level", D3.f_2.a_2(0, 1, "level", "TEXT", null, true))
                _columnsWorkout.put("duration", D3.f_2.a_2(0, 1, "duration", "INTEGER", null, true))
                _columnsWorkout.put("warmupExercisesData", D3.f_2.a_2(0, 1, "warmupExercisesData", "TEXT", null, false))
                _columnsWorkout.put("exercisesData", D3.f_2.a_2(0, 1, "exercisesData", "TEXT", null, true))
                _columnsWorkout.put("cooldownExercisesData", D3.f_2.a_2(0, 1, "cooldownExercisesData", "TEXT", null, false))
                _columnsWorkout.put("rawIntensity", D3.f_2.a_2(0, 1, "rawIntensity", "TEXT", null, false))
                _columnsWorkout.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsWorkout.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsWorkout.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsWorkout.put("workoutTypeId", D3.f_2.a_2(0, 1, "workoutTypeId", "TEXT", null, false))
                _columnsWorkout.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, true))
                _columnsWorkout.put("environment", D3.f_2.a_2(0, 1, "environment", "TEXT", null, true))
                _columnsWorkout.put("bodyArea", D3.f_2.a_2(0, 1, "bodyArea", "TEXT", null, true))
                _columnsWorkout.put("equipmentIds", D3.f_2.a_2(0, 1, "equipmentIds", "TEXT", null, true))
                _columnsWorkout.put("equipmentFilterIds", D3.f_2.a_2(0, 1, "equipmentFilterIds", "TEXT", null, true))
                _columnsWorkout.put("exerciseIds", D3.f_2.a_2(0, 1, "exerciseIds", "TEXT", null, true))
                _columnsWorkout.put("workoutFormatIds", D3.f_2.a_2(0, 1, "workoutFormatIds", "TEXT", null, true))
                val _foreignKeysWorkout = HashSet<Nothing>(0)
                val _indicesWorkout = HashSet<D3.f_2.d_2>(1)
                _indicesWorkout.add(D3.f_2.d_2("index_Workout_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkout = D3.f_2("Workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout)
                val _existingWorkout = D3.f_2.a(db, "Workout")
                if (!_infoWorkout.equals(_existingWorkout)) {
                    return E_2.b_2("Workout(com.gartedor.contentful.sync.room.workout.WorkoutEntity).\n Expected:\n" +
                        _infoWorkout + "\n Found:\n" + _existingWorkout, false)
                }
                val _columnsTaggedItem = HashMap<String, D3.f_2.a_2>(7)
                _columnsTaggedItem.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsTaggedItem.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsTaggedItem.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsTaggedItem.put("tag", D3.f_2.a_2(0, 1, "tag", "TEXT", null, false))
                _columnsTaggedItem.put("itemId", D3.f_2.a_2(0, 1, "itemId", "TEXT", null, true))
                _columnsTaggedItem.put("imageOverride", D3.f_2.a_2(0, 1, "imageOverride", "TEXT", null, false))
                _columnsTaggedItem.put("titleOverride", D3.f_2.a_2(0, 1, "titleOverride", "TEXT", null, false))
                val _foreignKeysTaggedItem = HashSet<Nothing>(0)
                val _indicesTaggedItem = HashSet<D3.f_2.d_2>(1)
                _indicesTaggedItem.add(D3.f_2.d_2("index_TaggedItem_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoTaggedItem = D3.f_2("TaggedItem", _columnsTaggedItem, _foreignKeysTaggedItem,
                    _indicesTaggedItem)
                val _existingTaggedItem = D3.f_2.a(db, "TaggedItem")
                if (!_infoTaggedItem.equals(_existingTaggedItem)) {
                    return E_2.b_2("TaggedItem(com.gartedor.contentful.sync.room.taggeditem.TaggedItemEntity).\n Expected:\n" +
                        _infoTaggedItem + "\n Found:\n" + _existingTaggedItem, false)
                }
                val _columnsCollectionRail = HashMap<String, D3.f_2.a_2>(7)
                _columnsCollectionRail.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsCollectionRail.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsCollectionRail.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsCollectionRail.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsCollectionRail.put("subtitle", D3.f_2.a_2(0, 1, "subtitle", "TEXT", null, false))
                _columnsCollectionRail.put("rawStyle", D3.f_2.a_2(0, 1, "rawStyle", "TEXT", null, false))
                _columnsCollectionRail.put("itemIds", D3.f_2.a_2(0, 1, "itemIds", "TEXT", null, true))
                val _foreignKeysCollectionRail = HashSet<Nothing>(0)
                val _indicesCollectionRail = HashSet<D3.f_2.d_2>(1)
                _indicesCollectionRail.add(D3.f_2.d_2("index_CollectionRail_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoCollectionRail = D3.f_2("CollectionRail", _columnsCollectionRail,
                    _foreignKeysCollectionRail, _indicesCollectionRail)
                val _existingCollectionRail = D3.f_2.a(db, "CollectionRail")
                if (!_infoCollectionRail.equals(_existingCollectionRail)) {
                    return E_2.b_2("CollectionRail(com.gartedor.contentful.sync.room.collectionrail.CollectionRailEntity).\n Expected:\n" +
                        _infoCollectionRail + "\n Found:\n" + _existingCollectionRail, false)
                }
                val _columnsPlan = HashMap<String, D3.f_2.a_2>(18)
                _columnsPlan.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsPlan.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsPlan.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsPlan.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsPlan.put("overview", D3.f_2.a_2(0, 1, "overview", "TEXT", null, true))
                _columnsPlan.put("tagline", D3.f_2.a_2(0, 1, "tagline", "TEXT", null, false))
                _columnsPlan.put("quote", D3.f_2.a_2(0, 1, "quote", "TEXT", null, false))
                _columnsPlan.put("showNewUntilDate", D3.f_2.a_2(0, 1, "showNewUntilDate", "INTEGER", null, false))
                _columnsPlan.put("level", D3.f_2.a_2(0, 1, "level", "TEXT", null, true))
                _columnsPlan.put("repeatForWeeks", D3.f_2.a_2(0, 1, "repeatForWeeks", "INTEGER", null, true))
                _columnsPlan.put("numberOfDays", D3.f_2.a_2(0, 1, "numberOfDays", "INTEGER", null, true))
                _columnsPlan.put("schedule", D3.f_2.a_2(0, 1, "schedule", "TEXT", null, true))
                _columnsPlan.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsPlan.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsPlan.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsPlan.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, true))
                _columnsPlan.put("goalId", D3.f_2.a_2(0, 1, "goalId", "TEXT", null, false))
                _columnsPlan.put("workoutIds", D3.f_2.a_2(0, 1, "workoutIds", "TEXT", null, true))
                val _foreignKeysPlan = HashSet<Nothing>(0)
                val _indicesPlan = HashSet<D3.f_2.d_2>(1)
                _indicesPlan.add(D3.f_2.d_2("index_Plan_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoPlan = D3.f_2("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan)
                val _existingPlan = D3.f_2.a(db, "Plan")
                if (!_infoPlan.equals(_existingPlan)) {
                    return E_2.b_2("Plan(com.gartedor.contentful.sync.room.plan.PlanEntity).\n Expected:\n" +
                        _infoPlan + "\n Found:\n" + _existingPlan, false)
                }
                // DrataVioWorkout is the widest table, with 25 columns, so the capacity is 25.
                val _columnsDrataVioWorkout = HashMap<String, D3.f_2.a_2>(25)
                _columnsDrataVioWorkout.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsDrataVioWorkout.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsDrataVioWorkout.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsDrataVioWorkout.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsDrataVioWorkout.put("subtitle", D3.f_2.a_2(0, 1, "subtitle", "TEXT", null, true))
                _columnsDrataVioWorkout.put("overview", D3.f_2.a_2(0, 1, "overview", "TEXT", null, true))
                _columnsDrataVioWorkout.put("showNewUntilDate", D3.f_2.a_2(0, 1, "showNewUntilDate", "INTEGER", null, false))
                _columnsDrataVioWorkout.put("level", D3.f_2.a_2(0, 1, "level", "TEXT", null, true))
                _columnsDrataVioWorkout.put("duration", D3.f_2.a_2(0, 1, "duration", "INTEGER", null, true))
                _columnsDrataVioWorkout.put("numberOfRounds", D3.f_2.a_2(0, 1, "numberOfRounds", "INTEGER", null, true))
                _columnsDrataVioWorkout.put("roundsData", D3.f_2.a_2(0, 1, "roundsData", "TEXT", null, true))
                _columnsDrataVioWorkout.put("rawIntensity", D3.f_2.a_2(0, 1, "rawIntensity", "TEXT", null, false))
                _columnsDrataVioWorkout.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsDrataVioWorkout.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsDrataVioWorkout.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsDrataVioWorkout.put("introVideoId", D3.f_2.a_2(0, 1, "introVideoId", "TEXT", null, true))
                _columnsDrataVioWorkout.put("mainVideoId", D3.f_2.a_2(0, 1, "mainVideoId", "TEXT", null, true))
                _columnsDrataVioWorkout.put("workoutTypeId", D3.f_2.a_2(0, 1, "workoutTypeId", "TEXT", null, false))
                _columnsDrataVioWorkout.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, true))
                _columnsDrataVioWorkout.put("environment", D3.f_2.a_2(0, 1, "environment", "TEXT", null, true))
                _columnsDrataVioWorkout.put("bodyArea", D3.f_2.a_2(0, 1, "bodyArea", "TEXT", null, true))
                _columnsDrataVioWorkout.put("equipmentIds", D3.f_2.a_2(0, 1, "equipmentIds", "TEXT", null, true))
                _columnsDrataVioWorkout.put("equipmentFilterIds", D3.f_2.a_2(0, 1, "equipmentFilterIds", "TEXT", null, true))
                _columnsDrataVioWorkout.put("exerciseImageIds", D3.f_2.a_2(0, 1, "exerciseImageIds", "TEXT", null, true))
                _columnsDrataVioWorkout.put("workoutFormatIds", D3.f_2.a_2(0, 1, "workoutFormatIds", "TEXT", null, true))
                val _foreignKeysDrataVioWorkout = HashSet<Nothing>(0)
                val _indicesDrataVioWorkout = HashSet<D3.f_2.d_2>(1)
                _indicesDrataVioWorkout.add(D3.f_2.d_2("index_DrataVioWorkout_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoDrataVioWorkout = D3.f_2("DrataVioWorkout", _columnsDrataVioWorkout,
                    _foreignKeysDrataVioWorkout, _indicesDrataVioWorkout)
                val _existingDrataVioWorkout = D3.f_2.a(db, "DrataVioWorkout")
                if (!_infoDrataVioWorkout.equals(_existingDrataVioWorkout)) {
                    return E_2.b_2("DrataVioWorkout(com.gartedor.contentful.sync.room.drataVioWorkout.DrataVioWorkoutEntity).\n Expected:\n" +
                        _infoDrataVioWorkout + "\n Found:\n" + _existingDrataVioWorkout, false)
                }
                val _columnsHome = HashMap<String, D3.f_2.a_2>(6)
                _columnsHome.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsHome.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsHome.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsHome.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                _columnsHome.put("featuredGoalIds", D3.f_2.a_2(0, 1, "featuredGoalIds", "TEXT", null, true))
                _columnsHome.put("featuredAuthorIds", D3.f_2.a_2(0, 1, "featuredAuthorIds", "TEXT", null, true))
                val _foreignKeysHome = HashSet<Nothing>(0)
                val _indicesHome = HashSet<D3.f_2.d_2>(1)
                _indicesHome.add(D3.f_2.d_2("index_Home_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoHome = D3.f_2("Home", _columnsHome, _foreignKeysHome, _indicesHome)
                val _existingHome = D3.f_2.a(db, "Home")
                if (!_infoHome.equals(_existingHome)) {
                    return E_2.b_2("Home(com.gartedor.contentful.sync.room.home.HomeEntity).\n Expected:\n" +
                        _infoHome + "\n Found:\n" + _existingHome, false)
                }
                val _columnsPlanGoal = HashMap<String, D3.f_2.a_2>(6)
                _columnsPlanGoal.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsPlanGoal.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsPlanGoal.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsPlanGoal.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsPlanGoal.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                _columnsPlanGoal.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                val _foreignKeysPlanGoal = HashSet<Nothing>(0)
                val _indicesPlanGoal = HashSet<D3.f_2.d_2>(1)
                _indicesPlanGoal.add(D3.f_2.d_2("index_PlanGoal_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoPlanGoal = D3.f_2("PlanGoal", _columnsPlanGoal, _foreignKeysPlanGoal, _indicesPlanGoal)
                val _existingPlanGoal = D3.f_2.a(db, "PlanGoal")
                if (!_infoPlanGoal.equals(_existingPlanGoal)) {
                    return E_2.b_2("PlanGoal(com.gartedor.contentful.sync.room.planGoal.PlanGoalEntity).\n Expected:\n" +
                        _infoPlanGoal + "\n Found:\n" + _existingPlanGoal, false)
                }
                val _columnsWorkoutEquipment = HashMap<String, D3.f_2.a_2>(5)
                _columnsWorkoutEquipment.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutEquipment.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutEquipment.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutEquipment.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsWorkoutEquipment.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                val _foreignKeysWorkoutEquipment = HashSet<Nothing>(0)
                val _indicesWorkoutEquipment = HashSet<D3.f_2.d_2>(1)
                _indicesWorkoutEquipment.add(D3.f_2.d_2("index_WorkoutEquipment_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutEquipment = D3.f_2("WorkoutEquipment", _columnsWorkoutEquipment,
                    _foreignKeysWorkoutEquipment, _indicesWorkoutEquipment)
                val _existingWorkoutEquipment = D3.f_2.a(db, "WorkoutEquipment")
                if (!_infoWorkoutEquipment.equals(_existingWorkoutEquipment)) {
                    return E_2.b_2("WorkoutEquipment(com.gartedor.contentful.sync.room.workoutEquipment.WorkoutEquipmentEntity).\n Expected:\n" +
                        _infoWorkoutEquipment + "\n Found:\n" + _existingWorkoutEquipment, false)
                }
                val _columnsWorkoutEquipmentFilter = HashMap<String, D3.f_2.a_2>(5)
                _columnsWorkoutEquipmentFilter.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutEquipmentFilter.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutEquipmentFilter.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutEquipmentFilter.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsWorkoutEquipmentFilter.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                val _foreignKeysWorkoutEquipmentFilter = HashSet<Nothing>(0)
                val _indicesWorkoutEquipmentFilter = HashSet<D3.f_2.d_2>(1)
                _indicesWorkoutEquipmentFilter.add(D3.f_2.d_2("index_WorkoutEquipmentFilter_id", true,
                    Arrays.asList("id"), Arrays.asList("ASC")))
                val _infoWorkoutEquipmentFilter = D3.f_2("WorkoutEquipmentFilter", _columnsWorkoutEquipmentFilter,
                    _foreignKeysWorkoutEquipmentFilter, _indicesWorkoutEquipmentFilter)
                val _existingWorkoutEquipmentFilter = D3.f_2.a(db, "WorkoutEquipmentFilter")
                if (!_infoWorkoutEquipmentFilter.equals(_existingWorkoutEquipmentFilter)) {
                    return E_2.b_2("WorkoutEquipmentFilter(com.gartedor.contentful.sync.room.workoutEquipmentFilter.WorkoutEquipmentFilterEntity).\n Expected:\n" +
                        _infoWorkoutEquipmentFilter + "\n Found:\n" + _existingWorkoutEquipmentFilter, false)
                }
                val _columnsVideo = HashMap<String, D3.f_2.a_2>(6)
                _columnsVideo.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsVideo.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsVideo.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsVideo.put("link", D3.f_2.a_2(0, 1, "link", "TEXT", null, true))
                _columnsVideo.put("portraitLink", D3.f_2.a_2(0, 1, "portraitLink", "TEXT", null, false))
                _columnsVideo.put("landscapeLink", D3.f_2.a_2(0, 1, "landscapeLink", "TEXT", null, false))
                val _foreignKeysVideo = HashSet<Nothing>(0)
                val _indicesVideo = HashSet<D3.f_2.d_2>(1)
                _indicesVideo.add(D3.f_2.d_2("index_Video_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoVideo = D3.f_2("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo)
                val _existingVideo = D3.f_2.a(db, "Video")
                if (!_infoVideo.equals(_existingVideo)) {
                    return E_2.b_2("Video(com.gartedor.contentful.sync.room.video.VideoEntity).\n Expected:\n" +
                        _infoVideo + "\n Found:\n" + _existingVideo, false)
                }
                val _columnsWorkoutFormat = HashMap<String, D3.f_2.a_2>(5)
                _columnsWorkoutFormat.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutFormat.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutFormat.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutFormat.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsWorkoutFormat.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                val _foreignKeysWorkoutFormat = HashSet<Nothing>(0)
                val _indicesWorkoutFormat = HashSet<D3.f_2.d_2>(1)
                _indicesWorkoutFormat.add(D3.f_2.d_2("index_WorkoutFormat_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutFormat = D3.f_2("WorkoutFormat", _columnsWorkoutFormat,
                    _foreignKeysWorkoutFormat, _indicesWorkoutFormat)
                val _existingWorkoutFormat = D3.f_2.a(db, "WorkoutFormat")
                if (!_infoWorkoutFormat.equals(_existingWorkoutFormat)) {
                    return E_2.b_2("WorkoutFormat(com.gartedor.contentful.sync.room.workoutFormat.WorkoutFormatEntity).\n Expected:\n" +
                        _infoWorkoutFormat + "\n Found:\n" + _existingWorkoutFormat, false)
                }
                val _columnsFendeNex = HashMap<String, D3.f_2.a_2>(6)
                _columnsFendeNex.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsFendeNex.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsFendeNex.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsFendeNex.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                _columnsFendeNex.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsFendeNex.put("sections", D3.f_2.a_2(0, 1, "sections", "TEXT", null, true))
                val _foreignKeysFendeNex = HashSet<Nothing>(0)
                // Capacity 2 holds the unique id index plus the slug index, which carries false
                // because it is not unique.
                val _indicesFendeNex = HashSet<D3.f_2.d_2>(2)
                _indicesFendeNex.add(D3.f_2.d_2("index_FendeNex_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                // This must match the plain CREATE INDEX on slug in a(). The false flag reflects
                // that it has no UNIQUE.
                _indicesFendeNex.add(D3.f_2.d_2("index_FendeNex_slug", false, Arrays.asList("slug"),
                    Arrays.asList("ASC")))
                val _infoFendeNex = D3.f_2("FendeNex", _columnsFendeNex,
                    _foreignKeysFendeNex, _indicesFendeNex)
                val _existingFendeNex = D3.f_2.a(db, "FendeNex")
                if (!_infoFendeNex.equals(_existingFendeNex)) {
                    return E_2.b_2("FendeNex(com.gartedor.contentful.sync.room.fendeNex.FendeNexEntity).\n Expected:\n" +
                        _infoFendeNex + "\n Found:\n" + _existingFendeNex, false)
                }
                val _columnsTeaser = HashMap<String, D3.f_2.a_2>(13)
                _columnsTeaser.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsTeaser.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsTeaser.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsTeaser.put("teaserType", D3.f_2.a_2(0, 1, "teaserType", "TEXT", null, true))
                _columnsTeaser.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsTeaser.put("subtitle", D3.f_2.a_2(0, 1, "subtitle", "TEXT", null, true))
                _columnsTeaser.put("ctaData", D3.f_2.a_2(0, 1, "ctaData", "TEXT", null, false))
                _columnsTeaser.put("femaleCtaData", D3.f_2.a_2(0, 1, "femaleCtaData", "TEXT", null, false))
                _columnsTeaser.put("maleCtaData", D3.f_2.a_2(0, 1, "maleCtaData", "TEXT", null, false))
                _columnsTeaser.put("showCtaButton", D3.f_2.a_2(0, 1, "showCtaButton", "INTEGER", null, true))
                _columnsTeaser.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsTeaser.put("femaleImageId", D3.f_2.a_2(0, 1, "femaleImageId", "TEXT", null, false))
                _columnsTeaser.put("maleImageId", D3.f_2.a_2(0, 1, "maleImageId", "TEXT", null, false))
                val _foreignKeysTeaser = HashSet<Nothing>(0)
                val _indicesTeaser = HashSet<D3.f_2.d_2>(1)
                _indicesTeaser.add(D3.f_2.d_2("index_Teaser_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoTeaser = D3.f_2("Teaser", _columnsTeaser, _foreignKeysTeaser, _indicesTeaser)
                val _existingTeaser = D3.f_2.a(db, "Teaser")
                if (!_infoTeaser.equals(_existingTeaser)) {
                    return E_2.b_2("Teaser(com.gartedor.contentful.sync.room.teaser.TeaserEntity).\n Expected:\n" +
                        _infoTeaser + "\n Found:\n" + _existingTeaser, false)
                }
                val _columnsDocument = HashMap<String, D3.f_2.a_2>(6)
                _columnsDocument.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsDocument.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsDocument.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsDocument.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                _columnsDocument.put("version", D3.f_2.a_2(0, 1, "version", "INTEGER", null, true))
                _columnsDocument.put("html", D3.f_2.a_2(0, 1, "html", "TEXT", null, true))
                val _foreignKeysDocument = HashSet<Nothing>(0)
                val _indicesDocument = HashSet<D3.f_2.d_2>(1)
                _indicesDocument.add(D3.f_2.d_2("index_Document_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoDocument = D3.f_2("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument)
                val _existingDocument = D3.f_2.a(db, "Document")
                if (!_infoDocument.equals(_existingDocument)) {
                    return E_2.b_2("Document(com.gartedor.contentful.sync.room.document.DocumentEntity).\n Expected:\n" +
                        _infoDocument + "\n Found:\n" + _existingDocument, false)
                }
                val _columnsLibraryExercise = HashMap<String, D3.f_2.a_2>(15)
                _columnsLibraryExercise.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsLibraryExercise.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsLibraryExercise.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsLibraryExercise.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsLibraryExercise.put("transcript", D3.f_2.a_2(0, 1, "transcript", "TEXT", null, true))
                _columnsLibraryExercise.put("rawExerciseType", D3.f_2.a_2(0, 1, "rawExerciseType", "TEXT", null, true))
                _columnsLibraryExercise.put("rawGarneBex", D3.f_2.a_2(0, 1, "rawGarneBex", "TEXT", null, false))
                _columnsLibraryExercise.put("femaleImageId", D3.f_2.a_2(0, 1, "femaleImageId", "TEXT", null, true))
                _columnsLibraryExercise.put("femaleMotionVideoId", D3.f_2.a_2(0, 1, "femaleMotionVideoId", "TEXT", null, true))
                _columnsLibraryExercise.put("femaleExplanationVideoId",
                    D3.f_2.a_2(0, 1, "femaleExplanationVideoId", "TEXT", null, false))
                _columnsLibraryExercise.put("maleImageId", D3.f_2.a_2(0, 1, "maleImageId", "TEXT", null, true))
                _columnsLibraryExercise.put("maleMotionVideoId", D3.f_2.a_2(0, 1, "maleMotionVideoId", "TEXT", null, true))
                _columnsLibraryExercise.put("maleExplanationVideoId",
                    D3.f_2.a_2(0, 1, "maleExplanationVideoId", "TEXT", null, false))
                _columnsLibraryExercise.put("equipmentId", D3.f_2.a_2(0, 1, "equipmentId", "TEXT", null, false))
                _columnsLibraryExercise.put("bodyAreas", D3.f_2.a_2(0, 1, "bodyAreas", "TEXT", null, true))
                val _foreignKeysLibraryExercise = HashSet<Nothing>(0)
                val _indicesLibraryExercise = HashSet<D3.f_2.d_2>(1)
                _indicesLibraryExercise.add(D3.f_2.d_2("index_LibraryExercise_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoLibraryExercise = D3.f_2("LibraryExercise", _columnsLibraryExercise,
                    _foreignKeysLibraryExercise, _indicesLibraryExercise)
                val _existingLibraryExercise = D3.f_2.a(db, "LibraryExercise")
                if (!_infoLibraryExercise.equals(_existingLibraryExercise)) {
                    return E_2.b_2("LibraryExercise(com.gartedor.contentful.sync.room.libraryExercise.LibraryExerciseEntity).\n Expected:\n" +
                        _infoLibraryExercise + "\n Found:\n" + _existingLibraryExercise, false)
                }
                val _columnsCollection = HashMap<String, D3.f_2.a_2>(9)
                _columnsCollection.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsCollection.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsCollection.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsCollection.put("title", D3.f_2.a_2(0, 1, "title", "TEXT", null, true))
                _columnsCollection.put("slug", D3.f_2.a_2(0, 1, "slug", "TEXT", null, true))
                _columnsCollection.put("aboutDescription", D3.f_2.a_2(0, 1, "aboutDescription", "TEXT", null, true))
                _columnsCollection.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsCollection.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsCollection.put("itemIds", D3.f_2.a_2(0, 1, "itemIds", "TEXT", null, true))
                val _foreignKeysCollection = HashSet<Nothing>(0)
                val _indicesCollection = HashSet<D3.f_2.d_2>(1)
                _indicesCollection.add(D3.f_2.d_2("index_Collection_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoCollection = D3.f_2("Collection", _columnsCollection, _foreignKeysCollection,
                    _indicesCollection)
                val _existingCollection = D3.f_2.a(db, "Collection")
                if (!_infoCollection.equals(_existingCollection)) {
                    return E_2.b_2("Collection(com.gartedor.contentful.sync.room.collection.CollectionEntity).\n Expected:\n" +
                        _infoCollection + "\n Found:\n" + _existingCollection, false)
                }
                val _columnsRestDay = HashMap<String, D3.f_2.a_2>(14)
                _columnsRestDay.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsRestDay.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsRestDay.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsRestDay.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsRestDay.put("overview", D3.f_2.a_2(0, 1, "overview", "TEXT", null, true))
                _columnsRestDay.put("tagline", D3.f_2.a_2(0, 1, "tagline", "TEXT", null, false))
                _columnsRestDay.put("tag", D3.f_2.a_2(0, 1, "tag", "TEXT", null, false))
                _columnsRestDay.put("imageId", D3.f_2.a_2(0, 1, "imageId", "TEXT", null, true))
                _columnsRestDay.put("heroImageId", D3.f_2.a_2(0, 1, "heroImageId", "TEXT", null, true))
                _columnsRestDay.put("heroVideoId", D3.f_2.a_2(0, 1, "heroVideoId", "TEXT", null, false))
                _columnsRestDay.put("workoutIds", D3.f_2.a_2(0, 1, "workoutIds", "TEXT", null, true))
                _columnsRestDay.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, false))
                _columnsRestDay.put("ctaText", D3.f_2.a_2(0, 1, "ctaText", "TEXT", null, false))
                _columnsRestDay.put("ctaLink", D3.f_2.a_2(0, 1, "ctaLink", "TEXT", null, false))
                val _foreignKeysRestDay = HashSet<Nothing>(0)
                val _indicesRestDay = HashSet<D3.f_2.d_2>(1)
                _indicesRestDay.add(D3.f_2.d_2("index_RestDay_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoRestDay = D3.f_2("RestDay", _columnsRestDay, _foreignKeysRestDay, _indicesRestDay)
                val _existingRestDay = D3.f_2.a(db, "RestDay")
                if (!_infoRestDay.equals(_existingRestDay)) {
                    return E_2.b_2("RestDay(com.gartedor.contentful.sync.room.restDay.RestDayEntity).\n Expected:\n" +
                        _infoRestDay + "\n Found:\n" + _existingRestDay, false)
                }
                val _columnsWorkoutOverview = HashMap<String, D3.f_2.a_2>(17)
                _columnsWorkoutOverview.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkoutOverview.put("createdAt", D3.f_2.a_2(0, 1, "createdAt", "INTEGER", null, false))
                _columnsWorkoutOverview.put("updatedAt", D3.f_2.a_2(0, 1, "updatedAt", "INTEGER", null, false))
                _columnsWorkoutOverview.put("name", D3.f_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsWorkoutOverview.put("imageUrl", D3.f_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
                _columnsWorkoutOverview.put("heroImageUrl", D3.f_2.a_2(0, 1, "heroImageUrl", "TEXT", null, true))
                _columnsWorkoutOverview.put("duration", D3.f_2.a_2(0, 1, "duration", "INTEGER", null, false))
                _columnsWorkoutOverview.put("authorId", D3.f_2.a_2(0, 1, "authorId", "TEXT", null, false))
                _columnsWorkoutOverview.put("newUntil", D3.f_2.a_2(0, 1, "newUntil", "INTEGER", null, false))
                _columnsWorkoutOverview.put("workoutType", D3.f_2.a_2(0, 1, "workoutType", "INTEGER", null, true))
                _columnsWorkoutOverview.put("level", D3.f_2.a_2(0, 1, "level", "TEXT", null, true))
                _columnsWorkoutOverview.put("workoutTypeSlugs", D3.f_2.a_2(0, 1, "workoutTypeSlugs", "TEXT", null, true))
                _columnsWorkoutOverview.put("workoutFormatSlugs", D3.f_2.a_2(0, 1, "workoutFormatSlugs", "TEXT", null, true))
                _columnsWorkoutOverview.put("equipmentSlugs", D3.f_2.a_2(0, 1, "equipmentSlugs", "TEXT", null, true))
                _columnsWorkoutOverview.put("bodyAreaSlugs", D3.f_2.a_2(0, 1, "bodyAreaSlugs", "TEXT", null, true))
                _columnsWorkoutOverview.put("workoutEnvironmentSlug",
                    D3.f_2.a_2(0, 1, "workoutEnvironmentSlug", "TEXT", null, true))
                _columnsWorkoutOverview.put("planId", D3.f_2.a_2(0, 1, "planId", "TEXT", null, false))
                val _foreignKeysWorkoutOverview = HashSet<Nothing>(0)
                val _indicesWorkoutOverview = HashSet<D3.f_2.d_2>(1)
                _indicesWorkoutOverview.add(D3.f_2.d_2("index_WorkoutOverview_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutOverview = D3.f_2("WorkoutOverview", _columnsWorkoutOverview,
                    _foreignKeysWorkoutOverview, _indicesWorkoutOverview)
                val _existingWorkoutOverview = D3.f_2.a(db, "WorkoutOverview")
                if (!_infoWorkoutOverview.equals(_existingWorkoutOverview)) {
                    return E_2.b_2("WorkoutOverview(com.gartedor.contentful.sync.room.workoutOverview.WorkoutOverviewEntity).\n Expected:\n" +
                        _infoWorkoutOverview + "\n Found:\n" + _existingWorkoutOverview, false)
                }
                // Only two columns, both NOT NULL, so both flags are true.
                val _columnsMetadata = HashMap<String, D3.f_2.a_2>(2)
                _columnsMetadata.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsMetadata.put("contentType", D3.f_2.a_2(0, 1, "contentType", "TEXT", null, true))
                val _foreignKeysMetadata = HashSet<Nothing>(0)
                val _indicesMetadata = HashSet<D3.f_2.d_2>(1)
                _indicesMetadata.add(D3.f_2.d_2("index_Metadata_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoMetadata = D3.f_2("Metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata)
                val _existingMetadata = D3.f_2.a(db, "Metadata")
                if (!_infoMetadata.equals(_existingMetadata)) {
                    return E_2.b_2("Metadata(com.gartedor.contentful.sync.room.metadata.MetaDataEntity).\n Expected:\n" +
                        _infoMetadata + "\n Found:\n" + _existingMetadata, false)
                }
                // identifier and both rail columns are NOT NULL. The two availability bounds are
                // not.
                val _columnsGarvoVio = HashMap<String, D3.f_2.a_2>(6)
                _columnsGarvoVio.put("id", D3.f_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsGarvoVio.put("identifier", D3.f_2.a_2(0, 1, "identifier", "TEXT", null, true))
                _columnsGarvoVio.put("railForFalse", D3.f_2.a_2(0, 1, "railForFalse", "TEXT", null, true))
                _columnsGarvoVio.put("railForTrue", D3.f_2.a_2(0, 1, "railForTrue", "TEXT", null, true))
                _columnsGarvoVio.put("availableFrom", D3.f_2.a_2(0, 1, "availableFrom", "INTEGER", null, false))
                _columnsGarvoVio.put("availableUntil", D3.f_2.a_2(0, 1, "availableUntil", "INTEGER", null, false))
                val _foreignKeysGarvoVio = HashSet<Nothing>(0)
                val _indicesGarvoVio = HashSet<D3.f_2.d_2>(1)
                _indicesGarvoVio.add(D3.f_2.d_2("index_GarvoVio_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoGarvoVio = D3.f_2("GarvoVio", _columnsGarvoVio,
                    _foreignKeysGarvoVio, _indicesGarvoVio)
                val _existingGarvoVio = D3.f_2.a(db, "GarvoVio")
                if (!_infoGarvoVio.equals(_existingGarvoVio)) {
                    return E_2.b_2("GarvoVio(com.gartedor.contentful.sync.room.scenarioContent.GarvoVioEntity).\n Expected:\n" +
                        _infoGarvoVio + "\n Found:\n" + _existingGarvoVio, false)
                }
                // Reached only when all 26 tables matched.
                return E_2.b_2(null, true)
            }
        }, "d099fb3262c4c40d341085c870734ab7", "bdbc076f56080265e6fe3ca8a4da921b")
        val _context: Context = config.a
        val _configuration = G3.c_2.b_2(_context, config.b, _delegate, false, false)
        return config.c.a(_configuration)
    }

    /**
     * The specs passed in are ignored. A new empty list is returned on every call.
     */
    override fun h(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return ArrayList<Any>()
    }

    /**
     * k() has exactly one entry for each getter's declared return type, 26 in all, and each maps
     * to an empty list. The keys are the interface types, not the concrete classes held in the
     * fields. A new getter's return type goes here too.
     */
    override fun k(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Two classes are named SyncProcessor. The import names
        // app.dratavio.hero.SyncProcessor, which getVideoDrataVioDao returns. The one from
        // app.dratavio.workouttype, which getWorkoutTypeDao returns, is therefore written with
        // its full package here and at that getter.
        _typeConvertersMap.put(app.dratavio.workouttype.SyncProcessor::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutExerciseSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(AuthorSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(TaggedItemSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AssetSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(DravaLioRepository::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutSyncRepository::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutOverviewSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(HomeDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PlanSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(DrataVioSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(ContentfulSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(EquipmentSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(ItemSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncProcessor::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncEngine::class.java, Collections.emptyList())
        _typeConvertersMap.put(TeaserSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(DocumentSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(ExerciseSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(CollectionSync::class.java, Collections.emptyList())
        _typeConvertersMap.put(RestDayStore::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutDataSource::class.java, Collections.emptyList())
        _typeConvertersMap.put(MetadataSync::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncRunner::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * A new empty set is returned on every call. Nothing is ever added.
     */
    override fun j(): Set<Class<Any>> {
        val _autoMigrationSpecsSet = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    public override fun getMetaDataDao(): ExerciseSyncer {
        metaDataDao?.let { return it }
        return synchronized(this) {
            if (metaDataDao == null) {
                metaDataDao = ExerciseDao_Impl(this)
            }
            metaDataDao!!
        }
    }

    /**
     * Returns MetadataSync, backed by a MetadataDaoImpl stored in documentDao. It is created once
     * under the shared lock.
     */
    public override fun getDocumentDao(): MetadataSync {
        documentDao?.let { return it }
        return synchronized(this) {
            if (documentDao == null) {
                documentDao = MetadataDaoImpl(this)
            }
            documentDao!!
        }
    }

    /**
     * Returns PlanSyncer, backed by a PlanDaoImpl stored in railItemsCollectionDao.
     */
    public override fun getRailItemsCollectionDao(): PlanSyncer {
        railItemsCollectionDao?.let { return it }
        return synchronized(this) {
            if (railItemsCollectionDao == null) {
                railItemsCollectionDao = PlanDaoImpl(this)
            }
            railItemsCollectionDao!!
        }
    }

    /**
     * Returns ContentfulSyncer, backed by a PlanContentDaoImpl stored in scenarioDao.
     */
    public override fun getScenarioDao(): ContentfulSyncer {
        scenarioDao?.let { return it }
        return synchronized(this) {
            if (scenarioDao == null) {
                scenarioDao = PlanContentDaoImpl(this)
            }
            scenarioDao!!
        }
    }

    /**
     * Returns RestDayStore, backed by a RestDayRepositoryImpl. The fast path skips the lock once
     * the field is set.
     */
    public override fun getRestDayRepository(): RestDayStore {
        restDayRepository?.let { return it }
        return synchronized(this) {
            if (restDayRepository == null) {
                restDayRepository = RestDayRepositoryImpl(this)
            }
            restDayRepository!!
        }
    }

    /**
     * Returns SyncRunner, backed by a GarvoVioDaoImpl stored in specificScenarioDao.
     */
    public override fun getSpecificScenarioDao(): SyncRunner {
        specificScenarioDao?.let { return it }
        return synchronized(this) {
            if (specificScenarioDao == null) {
                specificScenarioDao = GarvoVioDaoImpl(this)
            }
            specificScenarioDao!!
        }
    }

    /**
     * Returns SyncEngine, backed by a SyncEngineImpl stored in teaserRepository, which is not the
     * same field as teaserRepository2.
     */
    public override fun getTeaserRepository(): SyncEngine {
        teaserRepository?.let { return it }
        return synchronized(this) {
            if (teaserRepository == null) {
                teaserRepository = SyncEngineImpl(this)
            }
            teaserRepository!!
        }
    }

    /**
     * Returns TaggedItemSyncer, backed by a TaggedItemDao held in taggedItemRepository.
     */
    public override fun getTaggedItemRepository(): TaggedItemSyncer {
        taggedItemRepository?.let { return it }
        return synchronized(this) {
            if (taggedItemRepository == null) {
                taggedItemRepository = TaggedItemDao(this)
            }
            taggedItemRepository!!
        }
    }

    /**
     * Returns TeaserSyncer, backed by a TeaserDaoImpl stored in teaserRepository2.
     */
    public override fun getTeaserRepository2(): TeaserSyncer {
        teaserRepository2?.let { return it }
        return synchronized(this) {
            if (teaserRepository2 == null) {
                teaserRepository2 = TeaserDaoImpl(this)
            }
            teaserRepository2!!
        }
    }

    /**
     * Returns TokenDao, backed by a TokenDaoImpl stored in tokenRepository.
     */
    public override fun getTokenRepository(): TokenDao {
        tokenRepository?.let { return it }
        return synchronized(this) {
            if (tokenRepository == null) {
                tokenRepository = TokenDaoImpl(this)
            }
            tokenRepository!!
        }
    }

    /**
     * Returns the hero SyncProcessor, backed by a VideoDaoImpl stored in videoDrataVioDao.
     */
    public override fun getVideoDrataVioDao(): SyncProcessor {
        videoDrataVioDao?.let { return it }
        return synchronized(this) {
            if (videoDrataVioDao == null) {
                videoDrataVioDao = VideoDaoImpl(this)
            }
            videoDrataVioDao!!
        }
    }

    /**
     * Returns WorkoutSyncRepository, backed by a WorkoutWorkoutDifficultyDaoImpl.
     */
    public override fun getWorkoutDifficultyDao(): WorkoutSyncRepository {
        workoutDifficultyDao?.let { return it }
        return synchronized(this) {
            if (workoutDifficultyDao == null) {
                workoutDifficultyDao = WorkoutWorkoutDifficultyDaoImpl(this)
            }
            workoutDifficultyDao!!
        }
    }

    /**
     * Returns EquipmentSyncer, backed by a WorkoutEquipmentDaoImpl stored in workoutEquipmentDao.
     */
    public override fun getWorkoutEquipmentDao(): EquipmentSyncer {
        workoutEquipmentDao?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentDao == null) {
                workoutEquipmentDao = WorkoutEquipmentDaoImpl(this)
            }
            workoutEquipmentDao!!
        }
    }

    /**
     * Returns ItemSyncer, backed by an EquipmentFilterDao stored in workoutEquipmentFilterDao.
     */
    public override fun getWorkoutEquipmentFilterDao(): ItemSyncer {
        workoutEquipmentFilterDao?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentFilterDao == null) {
                workoutEquipmentFilterDao = EquipmentFilterDao(this)
            }
            workoutEquipmentFilterDao!!
        }
    }

    /**
     * Returns WorkoutExerciseSyncer, backed by a WorkoutExerciseDaoImpl.
     */
    public override fun getWorkoutExerciseDao(): WorkoutExerciseSyncer {
        workoutExerciseDao?.let { return it }
        return synchronized(this) {
            if (workoutExerciseDao == null) {
                workoutExerciseDao = WorkoutExerciseDaoImpl(this)
            }
            workoutExerciseDao!!
        }
    }

    /**
     * Returns WorkoutSyncer, backed by a WorkoutFormatDao_Impl stored in workoutFormatDao.
     */
    public override fun getWorkoutFormatDao(): WorkoutSyncer {
        workoutFormatDao?.let { return it }
        return synchronized(this) {
            if (workoutFormatDao == null) {
                workoutFormatDao = WorkoutFormatDao_Impl(this)
            }
            workoutFormatDao!!
        }
    }

    /**
     * Returns WorkoutDataSource, backed by a WorkoutDaoImpl stored in workouts3rdDao.
     */
    public override fun getWorkouts3rdDao(): WorkoutDataSource {
        workouts3rdDao?.let { return it }
        return synchronized(this) {
            if (workouts3rdDao == null) {
                workouts3rdDao = WorkoutDaoImpl(this)
            }
            workouts3rdDao!!
        }
    }

    /**
     * The return type is the workouttype SyncProcessor, written with its full package to tell it
     * apart from the imported hero one. It is backed by a WorkoutTypeDaoImpl.
     */
    public override fun getWorkoutTypeDao(): app.dratavio.workouttype.SyncProcessor {
        workoutTypeDao?.let { return it }
        return synchronized(this) {
            if (workoutTypeDao == null) {
                workoutTypeDao = WorkoutTypeDaoImpl(this)
            }
            workoutTypeDao!!
        }
    }

    /**
     * Returns AssetSyncer, backed by an AssetDaoImpl stored in contentfulAssetsDao.
     */
    public override fun getContentfulAssetsDao(): AssetSyncer {
        contentfulAssetsDao?.let { return it }
        return synchronized(this) {
            if (contentfulAssetsDao == null) {
                contentfulAssetsDao = AssetDaoImpl(this)
            }
            contentfulAssetsDao!!
        }
    }

    /**
     * Returns AuthorSyncer, backed by a ContentDao stored in contentfulTokenDao.
     */
    public override fun getContentfulTokenDao(): AuthorSyncer {
        contentfulTokenDao?.let { return it }
        return synchronized(this) {
            if (contentfulTokenDao == null) {
                contentfulTokenDao = ContentDao(this)
            }
            contentfulTokenDao!!
        }
    }

    /**
     * Returns CollectionSync, backed by a CollectionDaoImpl stored in metadataDao, the lowercase
     * field.
     */
    public override fun getMetadataDao(): CollectionSync {
        metadataDao?.let { return it }
        return synchronized(this) {
            if (metadataDao == null) {
                metadataDao = CollectionDaoImpl(this)
            }
            metadataDao!!
        }
    }

    /**
     * Returns WorkoutOverviewSyncer, backed by a WorkoutOverviewDaoImpl.
     */
    public override fun getWorkoutOverviewDao(): WorkoutOverviewSyncer {
        workoutOverviewDao?.let { return it }
        return synchronized(this) {
            if (workoutOverviewDao == null) {
                workoutOverviewDao = WorkoutOverviewDaoImpl(this)
            }
            workoutOverviewDao!!
        }
    }

    /**
     * Returns DravaLioRepository, backed by a DravaLioDaoImpl.
     */
    public override fun getDravaLioDao(): DravaLioRepository {
        dravaLioDao?.let { return it }
        return synchronized(this) {
            if (dravaLioDao == null) {
                dravaLioDao = DravaLioDaoImpl(this)
            }
            dravaLioDao!!
        }
    }

    /**
     * Returns DocumentSyncer, backed by a DocumentDao stored in workoutEquipmentDao2.
     */
    public override fun getWorkoutEquipmentDao2(): DocumentSyncer {
        workoutEquipmentDao2?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentDao2 == null) {
                workoutEquipmentDao2 = DocumentDao(this)
            }
            workoutEquipmentDao2!!
        }
    }

    /**
     * Returns DrataVioSyncer, backed by a DrataVioWorkoutDao_Impl.
     */
    public override fun getDrataVioWorkoutDao(): DrataVioSyncer {
        drataVioWorkoutDao?.let { return it }
        return synchronized(this) {
            if (drataVioWorkoutDao == null) {
                drataVioWorkoutDao = DrataVioWorkoutDao_Impl(this)
            }
            drataVioWorkoutDao!!
        }
    }

    /**
     * Returns HomeDao, backed by a HomeDaoImpl. It is the same double-checked creation under the
     * shared lock.
     */
    public override fun getHomeDao(): HomeDao {
        homeDao?.let { return it }
        return synchronized(this) {
            if (homeDao == null) {
                homeDao = HomeDaoImpl(this)
            }
            homeDao!!
        }
    }
}
