/*
 * Builds and checks a 26-table SQLite schema through Room and hands out one object for each of its
 * 26 DAO interfaces. createOpenHelper supplies a RoomOpenHelper delegate that creates every table
 * and index on a new file, drops them on request, relays lifecycle events to registered callbacks,
 * and compares existing tables with the expected shape, stopping at the first mismatch.
 * createInvalidationTracker watches the same 26 names, and clearAllTables empties them in one
 * transaction. Every DAO accessor reads a volatile field first and locks on this only to build the
 * object. The table list recurs in five methods that must change together.
 */
package com.gartedor.contentful.sync.room

import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import android.content.Context
import app.assets.AssetDaoImpl
import contentsync.ContentSyncDao
import app.author.AuthorSyncer
import app.author.ContentDao
import app.contentful.token.TokenDao
import app.contentful.token.TokenDaoImpl
import app.data.restday.WorkoutDao as RestDayRepositoryImpl
import app.data.restday.RestDayStore
import app.data.workout.WorkoutExerciseDaoImpl
import app.data.workout.WorkoutExerciseSyncer
import app.equipment.EquipmentSyncer
import app.equipment.WorkoutEquipmentDaoImpl
import app.equipment2.EquipmentFilterDao
import app.equipment2.ItemSyncer
import app.exercise2.ExerciseDao_Impl
import app.exercise2.ExerciseSyncer
import app.followalong.difficulty.WorkoutSyncRepository
import app.followalong.difficulty.WorkoutDaoImpl as WorkoutWorkoutDifficultyDaoImpl
import app.followalong.hero.SyncProcessor
import app.followalong.hero.VideoDaoImpl
import app.followalong.workouttype.WorkoutTypeDaoImpl
import app.obvavex.FollowAlongSyncer
import app.obvavex.FollowAlongWorkoutDao_Impl
import app.home.sync.HomeDao
import app.home.sync.HomeDaoImpl
import app.plan2.PlanDaoImpl
import app.plan2.PlanSyncer
import app.plan3.ContentfulSyncer
import app.plan3.PlanContentDaoImpl
import app.scenarioteaser.ScenarioTeaserDaoImpl
import app.scenarioteaser.SyncRunner
import app.sync2.SyncEngine
import app.sync2.SyncEngineImpl
import app.tagging.TaggedItemDao
import app.tagging.TaggedItemSyncer
import app.teaser.db.TeaserDaoImpl
import app.teaser.db.TeaserSyncer
import app.workout.data.CommunityWorkoutDaoImpl
import app.workout.data.CommunityWorkoutRepository
import app.workout2.WorkoutDaoImpl
import app.workout2.WorkoutDataSource
import app.workoutoverview.WorkoutOverviewDaoImpl
import cachesync.CacheSyncDao
import collection2.CollectionDaoImpl
import collection2.CollectionSync
import contentful.workout.WorkoutFormatDao_Impl
import contentful.workout.WorkoutSyncer
import documentcache.DocumentDao
import documentcache.DocumentDao_Impl
import java.util.Arrays
import java.util.Collections
import sync.MetadataDaoImpl
import sync.MetadataSync

/**
 * Room subclass of ContentRoomDatabase: Room calls createOpenHelper and createInvalidationTracker
 * when the database is built, and callers reach the tables through the overridden DAO accessors
 * below, all of which use this instance as their lock.
 */
class ContentRoomDatabase_Impl : ContentRoomDatabase() {
    // DAO instances, each created on first use under the database lock.
    @Volatile @JvmField var scenarioDao: PlanContentDaoImpl? = null

    /**
     * Filled by equipmentDao() with a WorkoutEquipmentDaoImpl and handed out as EquipmentSyncer.
     */
    @Volatile @JvmField var workoutEquipmentDao: WorkoutEquipmentDaoImpl? = null

    /**
     * Filled by equipmentFilterDao(); it holds an EquipmentFilterDao object that callers see as
     * ItemSyncer.
     */
    @Volatile @JvmField var workoutEquipmentFilterDao: EquipmentFilterDao? = null

    /**
     * Filled by videoDao() with a VideoDaoImpl, returned as the SyncProcessor from
     * app.followalong.hero, not the one from app.followalong.workouttype.
     */
    @Volatile @JvmField var videoFollowAlongDao: VideoDaoImpl? = null

    /**
     * Filled by the accessor of the same name, workoutFormatDao(), with a WorkoutFormatDao_Impl
     * returned as WorkoutSyncer.
     */
    @Volatile @JvmField var workoutFormatDao: WorkoutFormatDao_Impl? = null

    /**
     * Filled by sectionedPageDao() with a SyncEngineImpl returned as SyncEngine; teaserDao() uses
     * teaserRepository2 instead, so the two hold separate objects.
     */
    @Volatile @JvmField var teaserRepository: SyncEngineImpl? = null

    /**
     * Filled by teaserDao() with a TeaserDaoImpl returned as TeaserSyncer.
     */
    @Volatile @JvmField var teaserRepository2: TeaserDaoImpl? = null

    /**
     * Filled by versionedDocumentDao() with a DocumentDao_Impl; neither equipment accessor reads
     * this field.
     */
    @Volatile @JvmField var workoutEquipmentDao2: DocumentDao_Impl? = null

    /**
     * Filled by libraryExerciseDao() with an ExerciseDao_Impl; the accessor named metaDataDao()
     * uses the documentDao field, not this one.
     */
    @Volatile @JvmField var metaDataDao: ExerciseDao_Impl? = null

    /**
     * Filled by workoutCollectionDao() with a CollectionDaoImpl returned as CollectionSync; its
     * name differs from metaDataDao above only in letter case, so take care when editing either.
     */
    @Volatile @JvmField var metadataDao: CollectionDaoImpl? = null

    /**
     * Filled by restDao(). Its type RestDayRepositoryImpl is an import alias for
     * app.data.restday.WorkoutDao, so the object is of that class and is returned as RestDayStore.
     */
    @Volatile @JvmField var restDayRepository: RestDayRepositoryImpl? = null

    /**
     * Internal like its accessor workoutOverviewDao(), which fills it with the WorkoutDaoImpl from
     * app.workout2 and returns it as WorkoutDataSource.
     */
    @Volatile @JvmField internal var workouts3rdDao: WorkoutDaoImpl? = null

    /**
     * Filled by metaDataDao() with a MetadataDaoImpl returned as MetadataSync;
     * versionedDocumentDao() keeps its object in workoutEquipmentDao2 instead.
     */
    @Volatile @JvmField var documentDao: MetadataDaoImpl? = null

    /**
     * Filled by scenarioTeaserDao() with a ScenarioTeaserDaoImpl returned as SyncRunner.
     */
    @Volatile @JvmField var specificScenarioDao: ScenarioTeaserDaoImpl? = null

    /**
     * Filled by the method of the same name, workoutTypeDao(), with a WorkoutTypeDaoImpl returned
     * as the SyncProcessor from app.followalong.workouttype.
     */
    @Volatile @JvmField var workoutTypeDao: WorkoutTypeDaoImpl? = null

    /**
     * Filled by athleteExerciseDao() with a WorkoutExerciseDaoImpl returned as
     * WorkoutExerciseSyncer.
     */
    @Volatile @JvmField var workoutExerciseDao: WorkoutExerciseDaoImpl? = null

    /**
     * Filled by authorDao() with a ContentDao object returned as AuthorSyncer; the token accessor
     * syncTokenDao() uses tokenRepository.
     */
    @Volatile @JvmField var contentfulTokenDao: ContentDao? = null

    /**
     * Filled by taggedItemDao(); it holds a TaggedItemDao object, which callers see as
     * TaggedItemSyncer.
     */
    @Volatile @JvmField var taggedItemRepository: TaggedItemDao? = null

    /**
     * Filled by syncTokenDao() with a TokenDaoImpl returned as TokenDao.
     */
    @Volatile @JvmField var tokenRepository: TokenDaoImpl? = null

    /**
     * Filled by assetDao(); the KDoc on that method names the type it is returned as.
     */
    @Volatile @JvmField var contentfulAssetsDao: AssetDaoImpl? = null

    /**
     * Filled by communityWorkoutDao() with a CommunityWorkoutDaoImpl returned as
     * CommunityWorkoutRepository.
     */
    @Volatile @JvmField var communityWorkoutDao: CommunityWorkoutDaoImpl? = null

    /**
     * Filled by athleteWorkoutDao(). WorkoutWorkoutDifficultyDaoImpl is an import alias for
     * app.followalong.difficulty.WorkoutDaoImpl, a different class from the app.workout2
     * WorkoutDaoImpl held in workouts3rdDao.
     */
    @Volatile @JvmField var workoutDifficultyDao: WorkoutWorkoutDifficultyDaoImpl? = null

    /**
     * Filled by collectionRailDao(), not by the method workoutOverviewDao(), which fills
     * workouts3rdDao.
     */
    @Volatile @JvmField var workoutOverviewDao: WorkoutOverviewDaoImpl? = null

    /**
     * Filled by the method of the same name, homeDao(), with a HomeDaoImpl returned as HomeDao.
     */
    @Volatile @JvmField var homeDao: HomeDaoImpl? = null

    /**
     * Filled by planDao() with a PlanDaoImpl returned as PlanSyncer.
     */
    @Volatile @JvmField var railItemsCollectionDao: PlanDaoImpl? = null

    /**
     * Filled by followAlongWorkoutDao() with a FollowAlongWorkoutDao_Impl returned as
     * FollowAlongSyncer.
     */
    @Volatile @JvmField var followAlongWorkoutDao: FollowAlongWorkoutDao_Impl? = null

    /**
     * Deletes every row from all 26 tables as one unit, then checkpoints the write-ahead log and
     * compacts the file. If any DELETE throws, setTransactionSuccessful is skipped, so
     * endTransaction rolls the whole set back and no table is left half cleared; the checkpoint
     * and VACUUM in the finally block still run before the exception leaves the method.
     */
    override fun clearAllTables() {
        // Room's check that rejects calls from the main thread unless main-thread queries were
        // allowed on the builder; the deletes and VACUUM below can take a long time on a large
        // file.
        assertNotMainThread()
        // Taken before the transaction starts so the same handle serves the deletes, the
        // checkpoint and VACUUM in the finally block.
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // Goes through RoomDatabase rather than _db directly, so the invalidation tracker's
            // triggers are synced first and observers of these tables are told about the change
            // once the transaction ends.
            beginTransaction()
            // No table declares a foreign key (each foreign key set in onValidateSchema is empty),
            // so the order of these deletes is not constrained; keep this list in step with
            // createAllTables when tables are added or renamed.
            _db.execSQL("DELETE FROM `WorkoutType`")
            _db.execSQL("DELETE FROM `WorkoutExercise`")
            _db.execSQL("DELETE FROM `Author`")
            _db.execSQL("DELETE FROM `ContentfulToken`")
            _db.execSQL("DELETE FROM `ContentfulAssets`")
            // Names are matched literally; if DravaLio were spelled differently from
            // createAllTables, this DELETE would fail with no such table and the whole transaction
            // would roll back.
            _db.execSQL("DELETE FROM `DravaLio`")
            _db.execSQL("DELETE FROM `Workout`")
            _db.execSQL("DELETE FROM `TaggedItem`")
            _db.execSQL("DELETE FROM `CollectionRail`")
            _db.execSQL("DELETE FROM `Plan`")
            _db.execSQL("DELETE FROM `DrataVioWorkout`")
            _db.execSQL("DELETE FROM `Home`")
            _db.execSQL("DELETE FROM `PlanGoal`")
            _db.execSQL("DELETE FROM `WorkoutEquipment`")
            _db.execSQL("DELETE FROM `WorkoutEquipmentFilter`")
            _db.execSQL("DELETE FROM `Video`")
            _db.execSQL("DELETE FROM `WorkoutFormat`")
            _db.execSQL("DELETE FROM `FendeNex`")
            _db.execSQL("DELETE FROM `Teaser`")
            _db.execSQL("DELETE FROM `Document`")
            _db.execSQL("DELETE FROM `LibraryExercise`")
            _db.execSQL("DELETE FROM `Collection`")
            _db.execSQL("DELETE FROM `RestDay`")
            _db.execSQL("DELETE FROM `WorkoutOverview`")
            // Metadata and GarvoVio have no createdAt or updatedAt columns, but DELETE needs none,
            // so they are cleared like the rest.
            _db.execSQL("DELETE FROM `Metadata`")
            _db.execSQL("DELETE FROM `GarvoVio`")
            // Reached only after all 26 deletes succeed; without it endTransaction would roll
            // every delete back.
            setTransactionSuccessful()
        } finally {
            // Ends the transaction before the checkpoint and VACUUM, both of which are meant to
            // run outside it.
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // Guards VACUUM, which SQLite refuses inside a transaction; if a caller already had an
            // outer transaction open, endTransaction above only ends the nested level and VACUUM
            // is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the pages freed by the deletes are given back rather than
                // left as free space.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lists the tables whose changes Room tracks, so queries observed through the DAOs are rerun
     * when a write touches one of them; for example a write to Plan marks Plan changed and only
     * observers of Plan are told.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table here has FTS shadow tables.
        val _shadowTablesMap = HashMap<String, String>(0)
        // Empty because the schema defines no views.
        val _viewTables = HashMap<String, Set<String>>(0)
        // The 26 names must match createAllTables exactly; a table left out here could change
        // without any observer being notified.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "WorkoutType", "WorkoutExercise", "Author", "ContentfulToken", "ContentfulAssets",
            "DravaLio", "Workout", "TaggedItem", "CollectionRail", "Plan",
            "DrataVioWorkout", "Home", "PlanGoal", "WorkoutEquipment", "WorkoutEquipmentFilter",
            "Video", "WorkoutFormat", "FendeNex", "Teaser", "Document", "LibraryExercise",
            "Collection", "RestDay", "WorkoutOverview", "Metadata", "GarvoVio")
    }

    /**
     * Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for a
     * SupportSQLiteOpenHelper built on it. The delegate's methods run when that helper opens the
     * file, not inside this call.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 3 is the schema version: a file at another version goes through the configuration's
        // migrations, and RoomOpenHelper then calls onValidateSchema on the result.
        val _delegate = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            // Runs on a new empty file: each table gets a CREATE TABLE with a TEXT primary key id
            // and then a unique index on id, and the room_master_table row comes last. IF NOT
            // EXISTS lets it run again after dropAllTables without errors.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Five columns, of which only createdAt and updatedAt may be null, matching the
                // five-entry map built for WorkoutType in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutType` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Every table gets this unique id index although id is already the primary key;
                // onValidateSchema expects exactly this index name, so removing or renaming it
                // would fail validation.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutType_id` ON `WorkoutType` (`id`)")
                // WorkoutExercise and LibraryExercise are declared with the same 15 columns in the
                // same order, but they are separate tables with their own rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutExercise` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `transcript` TEXT NOT NULL, `rawExerciseType` TEXT NOT NULL, `rawGarneBex` TEXT, `femaleImageId` TEXT NOT NULL, `femaleMotionVideoId` TEXT NOT NULL, `femaleExplanationVideoId` TEXT, `maleImageId` TEXT NOT NULL, `maleMotionVideoId` TEXT NOT NULL, `maleExplanationVideoId` TEXT, `equipmentId` TEXT, `bodyAreas` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutExercise_id` ON `WorkoutExercise` (`id`)")
                // List-like fields such as specialisms, links, planIds and workoutIds are each one
                // NOT NULL TEXT column, so an Author row cannot be stored with any of them null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `authorType` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `summary` TEXT, `about` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `specialisms` TEXT NOT NULL, `links` TEXT NOT NULL, `planIds` TEXT NOT NULL, `workoutIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Author_id` ON `Author` (`id`)")
                // One required token string per id; createdAt and updatedAt are the only nullable
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentfulToken` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `token` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContentfulToken_id` ON `ContentfulToken` (`id`)")
                // Same shape as ContentfulToken with a required link column in place of token.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentfulAssets` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `link` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContentfulAssets_id` ON `ContentfulAssets` (`id`)")
                // DravaLio has 21 columns; duration is INTEGER NOT NULL, while authorId,
                // workoutTypeId, heroVideoId and showNewUntilDate may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DravaLio` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `authorName` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `duration` INTEGER NOT NULL, `workoutLevel` TEXT NOT NULL, `authorId` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `mainVideoId` TEXT NOT NULL, `workoutTypeId` TEXT, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `links` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DravaLio_id` ON `DravaLio` (`id`)")
                // exercisesData is NOT NULL but warmupExercisesData and cooldownExercisesData may
                // be null, and authorId is required here though optional in DravaLio.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Workout` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `duration` INTEGER NOT NULL, `warmupExercisesData` TEXT, `exercisesData` TEXT NOT NULL, `cooldownExercisesData` TEXT, `rawIntensity` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `workoutTypeId` TEXT, `authorId` TEXT NOT NULL, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `exerciseIds` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Workout_id` ON `Workout` (`id`)")
                // Only itemId is required besides id; tag and both override columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TaggedItem` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `tag` TEXT, `itemId` TEXT NOT NULL, `imageOverride` TEXT, `titleOverride` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TaggedItem_id` ON `TaggedItem` (`id`)")
                // itemIds is NOT NULL; subtitle and rawStyle may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionRail` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `rawStyle` TEXT, `itemIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CollectionRail_id` ON `CollectionRail` (`id`)")
                // repeatForWeeks and numberOfDays are INTEGER NOT NULL; goalId, tagline, quote and
                // heroVideoId may be null, authorId may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Plan` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `tagline` TEXT, `quote` TEXT, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `repeatForWeeks` INTEGER NOT NULL, `numberOfDays` INTEGER NOT NULL, `schedule` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `authorId` TEXT NOT NULL, `goalId` TEXT, `workoutIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Plan_id` ON `Plan` (`id`)")
                // In place of Workout's three exercise data columns and exerciseIds,
                // DrataVioWorkout has subtitle, numberOfRounds, roundsData, introVideoId,
                // mainVideoId and exerciseImageIds, all NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DrataVioWorkout` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `overview` TEXT NOT NULL, `showNewUntilDate` INTEGER, `level` TEXT NOT NULL, `duration` INTEGER NOT NULL, `numberOfRounds` INTEGER NOT NULL, `roundsData` TEXT NOT NULL, `rawIntensity` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `introVideoId` TEXT NOT NULL, `mainVideoId` TEXT NOT NULL, `workoutTypeId` TEXT, `authorId` TEXT NOT NULL, `environment` TEXT NOT NULL, `bodyArea` TEXT NOT NULL, `equipmentIds` TEXT NOT NULL, `equipmentFilterIds` TEXT NOT NULL, `exerciseImageIds` TEXT NOT NULL, `workoutFormatIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DrataVioWorkout_id` ON `DrataVioWorkout` (`id`)")
                // slug and both featured id lists are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Home` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `featuredGoalIds` TEXT NOT NULL, `featuredAuthorIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Home_id` ON `Home` (`id`)")
                // Three required text columns besides id: title, slug and imageId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlanGoal` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlanGoal_id` ON `PlanGoal` (`id`)")
                // WorkoutEquipment and WorkoutEquipmentFilter share the same five-column shape
                // with name and slug required; WorkoutType and WorkoutFormat use title in place of
                // name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutEquipment` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutEquipment_id` ON `WorkoutEquipment` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutEquipmentFilter` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutEquipmentFilter_id` ON `WorkoutEquipmentFilter` (`id`)")
                // Only link is required; portraitLink and landscapeLink may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `link` TEXT NOT NULL, `portraitLink` TEXT, `landscapeLink` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Video_id` ON `Video` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutFormat` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutFormat_id` ON `WorkoutFormat` (`id`)")
                // FendeNex is the only table with a second index, a non-unique one on slug, so
                // several rows may share a slug while lookups by slug stay indexed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FendeNex` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `sections` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FendeNex_id` ON `FendeNex` (`id`)")
                // Non-unique, matching the false uniqueness flag given for index_FendeNex_slug in
                // onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FendeNex_slug` ON `FendeNex` (`slug`)")
                // showCtaButton is INTEGER NOT NULL and imageId is required; the three CTA data
                // columns and the female and male image ids may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Teaser` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `teaserType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `ctaData` TEXT, `femaleCtaData` TEXT, `maleCtaData` TEXT, `showCtaButton` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `femaleImageId` TEXT, `maleImageId` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Teaser_id` ON `Teaser` (`id`)")
                // version is INTEGER NOT NULL and html is TEXT NOT NULL; only id has a unique
                // index, so slug is not unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `slug` TEXT NOT NULL, `version` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Document_id` ON `Document` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `LibraryExercise` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `transcript` TEXT NOT NULL, `rawExerciseType` TEXT NOT NULL, `rawGarneBex` TEXT, `femaleImageId` TEXT NOT NULL, `femaleMotionVideoId` TEXT NOT NULL, `femaleExplanationVideoId` TEXT, `maleImageId` TEXT NOT NULL, `maleMotionVideoId` TEXT NOT NULL, `maleExplanationVideoId` TEXT, `equipmentId` TEXT, `bodyAreas` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LibraryExercise_id` ON `LibraryExercise` (`id`)")
                // Nine columns, all required except createdAt and updatedAt.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Collection` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `aboutDescription` TEXT NOT NULL, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `itemIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Collection_id` ON `Collection` (`id`)")
                // Fourteen columns; authorId, ctaText, ctaLink, tagline, tag and heroVideoId may
                // be null, unlike Plan where authorId is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RestDay` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `tagline` TEXT, `tag` TEXT, `imageId` TEXT NOT NULL, `heroImageId` TEXT NOT NULL, `heroVideoId` TEXT, `workoutIds` TEXT NOT NULL, `authorId` TEXT, `ctaText` TEXT, `ctaLink` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RestDay_id` ON `RestDay` (`id`)")
                // workoutType is INTEGER NOT NULL while duration and newUntil are nullable
                // INTEGERs; the slug list columns are all TEXT NOT NULL and planId may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutOverview` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `heroImageUrl` TEXT NOT NULL, `duration` INTEGER, `authorId` TEXT, `newUntil` INTEGER, `workoutType` INTEGER NOT NULL, `level` TEXT NOT NULL, `workoutTypeSlugs` TEXT NOT NULL, `workoutFormatSlugs` TEXT NOT NULL, `equipmentSlugs` TEXT NOT NULL, `bodyAreaSlugs` TEXT NOT NULL, `workoutEnvironmentSlug` TEXT NOT NULL, `planId` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkoutOverview_id` ON `WorkoutOverview` (`id`)")
                // Only two columns and no timestamps: an id and its required contentType.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Metadata` (`id` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Metadata_id` ON `Metadata` (`id`)")
                // No timestamps; identifier, railForFalse and railForTrue are required text, and
                // availableFrom and availableUntil are nullable INTEGERs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GarvoVio` (`id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `railForFalse` TEXT NOT NULL, `railForTrue` TEXT NOT NULL, `availableFrom` INTEGER, `availableUntil` INTEGER, PRIMARY KEY(`id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GarvoVio_id` ON `GarvoVio` (`id`)")
                // Room's bookkeeping table, outside the 26 content tables and left out of
                // clearAllTables, dropAllTables and the invalidation tracker.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps a single row however often this runs. The
                // stored hash must equal the first hash passed to RoomOpenHelper at the end of
                // this method, or the identity check fails when the file is opened later.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd099fb3262c4c40d341085c870734ab7')")
            }

            // Used by Room's destructive migration path before createAllTables runs again; it
            // drops the same 26 tables that createAllTables makes and leaves room_master_table in
            // place.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // IF EXISTS lets this run on a file where some of the tables were never created.
                db.execSQL("DROP TABLE IF EXISTS `WorkoutType`")
                db.execSQL("DROP TABLE IF EXISTS `WorkoutExercise`")
                db.execSQL("DROP TABLE IF EXISTS `Author`")
                db.execSQL("DROP TABLE IF EXISTS `ContentfulToken`")
                db.execSQL("DROP TABLE IF EXISTS `ContentfulAssets`")
                db.execSQL("DROP TABLE IF EXISTS `DravaLio`")
                db.execSQL("DROP TABLE IF EXISTS `Workout`")
                db.execSQL("DROP TABLE IF EXISTS `TaggedItem`")
                db.execSQL("DROP TABLE IF EXISTS `CollectionRail`")
                db.execSQL("DROP TABLE IF EXISTS `Plan`")
                db.execSQL("DROP TABLE IF EXISTS `DrataVioWorkout`")
                db.execSQL("DROP TABLE IF EXISTS `Home`")
                db.execSQL("DROP TABLE IF EXISTS `PlanGoal`")
                db.execSQL("DROP TABLE IF EXISTS `WorkoutEquipment`")
                db.execSQL("DROP TABLE IF EXISTS `WorkoutEquipmentFilter`")
                db.execSQL("DROP TABLE IF EXISTS `Video`")
                db.execSQL("DROP TABLE IF EXISTS `WorkoutFormat`")
                db.execSQL("DROP TABLE IF EXISTS `FendeNex`")
                db.execSQL("DROP TABLE IF EXISTS `Teaser`")
                db.execSQL("DROP TABLE IF EXISTS `Document`")
                db.execSQL("DROP TABLE IF EXISTS `LibraryExercise`")
                db.execSQL("DROP TABLE IF EXISTS `Collection`")
                db.execSQL("DROP TABLE IF EXISTS `RestDay`")
                db.execSQL("DROP TABLE IF EXISTS `WorkoutOverview`")
                db.execSQL("DROP TABLE IF EXISTS `Metadata`")
                db.execSQL("DROP TABLE IF EXISTS `GarvoVio`")
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Nothing is run per callback when the tables are dropped.
                    }
                }
            }

            // Runs after createAllTables on a new file, so callbacks receive a database that
            // already has every table and the master row.
            override fun onCreate(db: SupportSQLiteDatabase) {
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.mCallbacks
                // mCallbacks is null when no callback was registered, and the check then skips the
                // loop.
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Each callback is handed db when the file is first created.
                        _callback.onCreate(db)
                    }
                }
            }

            // Runs each time the helper opens the file, after any create or migration step.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Recorded first so that the tracker setup and the callbacks below run with this
                // handle already stored on the database object.
                this@ContentRoomDatabase_Impl.mDatabase = db
                // Prepares the invalidation tracker on this connection before any callback's
                // onOpen runs.
                this@ContentRoomDatabase_Impl.internalInitInvalidationTracker(db)
                @Suppress("UNCHECKED_CAST")
                val _callbacks = this@ContentRoomDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Callbacks run in list order.
                        _callback.onOpen(db)
                    }
                }
            }

            // Runs before migration steps and removes any Room FTS sync triggers from db;
            // createAllTables defines none.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // f(db) checks the tables one by one. For each it builds what this class expects and
            // compares it with what TableInfo.a returns for db and the table name. It stops at the
            // first table that differs and returns false with a message giving that table, its
            // entity class, the expected description and the found one. Tables after it are not
            // checked in that call. Only when all 26 agree does it reach the final (null, true).
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Capacity 5 matches the five columns put below; the map is keyed by column name,
                // so the order of the put calls does not matter.
                val _columnsWorkoutType = HashMap<String, TableInfo.Column>(5)
                // Arguments are name, type, notNull, primary key position and default value: id is
                // NOT NULL and first in the key, and every other column uses position 0.
                _columnsWorkoutType.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutType.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutType.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutType.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsWorkoutType.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                // Empty: the live table must declare no foreign keys either, or the comparison
                // fails.
                val _foreignKeysWorkoutType = HashSet<Nothing>(0)
                // One unique ascending index on id, as createAllTables creates it.
                val _indicesWorkoutType = HashSet<TableInfo.Index>(1)
                _indicesWorkoutType.add(TableInfo.Index("index_WorkoutType_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutType = TableInfo("WorkoutType", _columnsWorkoutType,
                    _foreignKeysWorkoutType, _indicesWorkoutType)
                // Reads the columns, foreign keys and indices of the live WorkoutType table from
                // db.
                val _existingWorkoutType = TableInfo.read(db, "WorkoutType")
                // A difference in any column type, nullability, key position, foreign key or index
                // makes this fail; for example a file whose title column allowed null would return
                // false here and no later table would be read.
                if (!_infoWorkoutType.equals(_existingWorkoutType)) {
                    // The message names the table, then the entity class in parentheses, then both
                    // descriptions, so the differing part can be found by comparing the Expected
                    // and Found text.
                    return RoomOpenHelper.ValidationResult(false, "WorkoutType(com.gartedor.contentful.sync.room.workoutType.WorkoutTypeEntity).\n Expected:\n" +
                        _infoWorkoutType + "\n Found:\n" + _existingWorkoutType)
                }
                // WorkoutExercise has 15 columns, of which createdAt, updatedAt, rawGarneBex, the
                // two explanation video ids and equipmentId are nullable.
                val _columnsWorkoutExercise = HashMap<String, TableInfo.Column>(15)
                _columnsWorkoutExercise.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutExercise.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutExercise.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutExercise.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("transcript", TableInfo.Column("transcript", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("rawExerciseType", TableInfo.Column("rawExerciseType", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("rawGarneBex", TableInfo.Column("rawGarneBex", "TEXT", false, 0, null, 1))
                _columnsWorkoutExercise.put("femaleImageId", TableInfo.Column("femaleImageId", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("femaleMotionVideoId", TableInfo.Column("femaleMotionVideoId", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("femaleExplanationVideoId",
                    TableInfo.Column("femaleExplanationVideoId", "TEXT", false, 0, null, 1))
                _columnsWorkoutExercise.put("maleImageId", TableInfo.Column("maleImageId", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("maleMotionVideoId", TableInfo.Column("maleMotionVideoId", "TEXT", true, 0, null, 1))
                _columnsWorkoutExercise.put("maleExplanationVideoId",
                    TableInfo.Column("maleExplanationVideoId", "TEXT", false, 0, null, 1))
                _columnsWorkoutExercise.put("equipmentId", TableInfo.Column("equipmentId", "TEXT", false, 0, null, 1))
                _columnsWorkoutExercise.put("bodyAreas", TableInfo.Column("bodyAreas", "TEXT", true, 0, null, 1))
                val _foreignKeysWorkoutExercise = HashSet<Nothing>(0)
                val _indicesWorkoutExercise = HashSet<TableInfo.Index>(1)
                _indicesWorkoutExercise.add(TableInfo.Index("index_WorkoutExercise_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutExercise = TableInfo("WorkoutExercise", _columnsWorkoutExercise,
                    _foreignKeysWorkoutExercise, _indicesWorkoutExercise)
                val _existingWorkoutExercise = TableInfo.read(db, "WorkoutExercise")
                // For example, a WorkoutExercise table lacking bodyAreas gives false here with the
                // WorkoutExerciseEntity message, even though WorkoutType passed.
                if (!_infoWorkoutExercise.equals(_existingWorkoutExercise)) {
                    return RoomOpenHelper.ValidationResult(false, "WorkoutExercise(com.gartedor.contentful.sync.room.workoutExercise.WorkoutExerciseEntity).\n Expected:\n" +
                        _infoWorkoutExercise + "\n Found:\n" + _existingWorkoutExercise)
                }
                // Author has 15 columns; summary and heroVideoId are the nullable ones besides the
                // timestamps.
                val _columnsAuthor = HashMap<String, TableInfo.Column>(15)
                _columnsAuthor.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsAuthor.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsAuthor.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsAuthor.put("authorType", TableInfo.Column("authorType", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("shortName", TableInfo.Column("shortName", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, 1))
                _columnsAuthor.put("about", TableInfo.Column("about", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsAuthor.put("specialisms", TableInfo.Column("specialisms", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("links", TableInfo.Column("links", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("planIds", TableInfo.Column("planIds", "TEXT", true, 0, null, 1))
                _columnsAuthor.put("workoutIds", TableInfo.Column("workoutIds", "TEXT", true, 0, null, 1))
                val _foreignKeysAuthor = HashSet<Nothing>(0)
                val _indicesAuthor = HashSet<TableInfo.Index>(1)
                _indicesAuthor.add(TableInfo.Index("index_Author_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoAuthor = TableInfo("Author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor)
                val _existingAuthor = TableInfo.read(db, "Author")
                // Key positions are compared too: a table keyed on (id, name) would report name at
                // position 2, not the 0 expected here.
                if (!_infoAuthor.equals(_existingAuthor)) {
                    return RoomOpenHelper.ValidationResult(false, "Author(com.gartedor.contentful.sync.room.author.AuthorEntity).\n Expected:\n" +
                        _infoAuthor + "\n Found:\n" + _existingAuthor)
                }
                // ContentfulToken has four columns with token required.
                val _columnsContentfulToken = HashMap<String, TableInfo.Column>(4)
                _columnsContentfulToken.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsContentfulToken.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsContentfulToken.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsContentfulToken.put("token", TableInfo.Column("token", "TEXT", true, 0, null, 1))
                val _foreignKeysContentfulToken = HashSet<Nothing>(0)
                val _indicesContentfulToken = HashSet<TableInfo.Index>(1)
                _indicesContentfulToken.add(TableInfo.Index("index_ContentfulToken_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoContentfulToken = TableInfo("ContentfulToken", _columnsContentfulToken,
                    _foreignKeysContentfulToken, _indicesContentfulToken)
                val _existingContentfulToken = TableInfo.read(db, "ContentfulToken")
                if (!_infoContentfulToken.equals(_existingContentfulToken)) {
                    return RoomOpenHelper.ValidationResult(false, "ContentfulToken(com.gartedor.contentful.sync.room.token.TokenEntity).\n Expected:\n" +
                        _infoContentfulToken + "\n Found:\n" + _existingContentfulToken)
                }
                // ContentfulAssets has the same shape as ContentfulToken with link in place of
                // token.
                val _columnsContentfulAssets = HashMap<String, TableInfo.Column>(4)
                _columnsContentfulAssets.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsContentfulAssets.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsContentfulAssets.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsContentfulAssets.put("link", TableInfo.Column("link", "TEXT", true, 0, null, 1))
                val _foreignKeysContentfulAssets = HashSet<Nothing>(0)
                val _indicesContentfulAssets = HashSet<TableInfo.Index>(1)
                _indicesContentfulAssets.add(TableInfo.Index("index_ContentfulAssets_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoContentfulAssets = TableInfo("ContentfulAssets", _columnsContentfulAssets,
                    _foreignKeysContentfulAssets, _indicesContentfulAssets)
                val _existingContentfulAssets = TableInfo.read(db, "ContentfulAssets")
                if (!_infoContentfulAssets.equals(_existingContentfulAssets)) {
                    return RoomOpenHelper.ValidationResult(false, "ContentfulAssets(com.gartedor.contentful.sync.room.asset.AssetEntity).\n Expected:\n" +
                        _infoContentfulAssets + "\n Found:\n" + _existingContentfulAssets)
                }
                // The map named _columnsCommunityWorkout describes table DravaLio; the name of the
                // local does not matter, only the table name passed to TableInfo and to read.
                val _columnsCommunityWorkout = HashMap<String, TableInfo.Column>(21)
                _columnsCommunityWorkout.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsCommunityWorkout.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsCommunityWorkout.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsCommunityWorkout.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("showNewUntilDate", TableInfo.Column("showNewUntilDate", "INTEGER", false, 0, null, 1))
                _columnsCommunityWorkout.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsCommunityWorkout.put("workoutLevel", TableInfo.Column("workoutLevel", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("authorId", TableInfo.Column("authorId", "TEXT", false, 0, null, 1))
                _columnsCommunityWorkout.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsCommunityWorkout.put("mainVideoId", TableInfo.Column("mainVideoId", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("workoutTypeId", TableInfo.Column("workoutTypeId", "TEXT", false, 0, null, 1))
                _columnsCommunityWorkout.put("environment", TableInfo.Column("environment", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("bodyArea", TableInfo.Column("bodyArea", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("equipmentIds", TableInfo.Column("equipmentIds", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("equipmentFilterIds", TableInfo.Column("equipmentFilterIds", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("links", TableInfo.Column("links", "TEXT", true, 0, null, 1))
                _columnsCommunityWorkout.put("workoutFormatIds", TableInfo.Column("workoutFormatIds", "TEXT", true, 0, null, 1))
                val _foreignKeysCommunityWorkout = HashSet<Nothing>(0)
                val _indicesCommunityWorkout = HashSet<TableInfo.Index>(1)
                // The index name must be index_DravaLio_id, the name used by createAllTables.
                _indicesCommunityWorkout.add(TableInfo.Index("index_DravaLio_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoCommunityWorkout = TableInfo("DravaLio", _columnsCommunityWorkout,
                    _foreignKeysCommunityWorkout, _indicesCommunityWorkout)
                // Reads DravaLio; a file created without the workoutFormatIds column would fail
                // here with a message naming DravaLio.
                val _existingCommunityWorkout = TableInfo.read(db, "DravaLio")
                if (!_infoCommunityWorkout.equals(_existingCommunityWorkout)) {
                    return RoomOpenHelper.ValidationResult(false, "DravaLio(com.gartedor.contentful.sync.room.dravaLio.DravaLioEntity).\n Expected:\n" +
                        _infoCommunityWorkout + "\n Found:\n" + _existingCommunityWorkout)
                }
                // Workout has 23 columns; authorId is notNull true here, so a live table where it
                // allowed null would not match.
                val _columnsWorkout = HashMap<String, TableInfo.Column>(23)
                _columnsWorkout.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkout.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkout.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkout.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("showNewUntilDate", TableInfo.Column("showNewUntilDate", "INTEGER", false, 0, null, 1))
                _columnsWorkout.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsWorkout.put("warmupExercisesData", TableInfo.Column("warmupExercisesData", "TEXT", false, 0, null, 1))
                _columnsWorkout.put("exercisesData", TableInfo.Column("exercisesData", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("cooldownExercisesData", TableInfo.Column("cooldownExercisesData", "TEXT", false, 0, null, 1))
                _columnsWorkout.put("rawIntensity", TableInfo.Column("rawIntensity", "TEXT", false, 0, null, 1))
                _columnsWorkout.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsWorkout.put("workoutTypeId", TableInfo.Column("workoutTypeId", "TEXT", false, 0, null, 1))
                _columnsWorkout.put("authorId", TableInfo.Column("authorId", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("environment", TableInfo.Column("environment", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("bodyArea", TableInfo.Column("bodyArea", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("equipmentIds", TableInfo.Column("equipmentIds", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("equipmentFilterIds", TableInfo.Column("equipmentFilterIds", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("exerciseIds", TableInfo.Column("exerciseIds", "TEXT", true, 0, null, 1))
                _columnsWorkout.put("workoutFormatIds", TableInfo.Column("workoutFormatIds", "TEXT", true, 0, null, 1))
                val _foreignKeysWorkout = HashSet<Nothing>(0)
                val _indicesWorkout = HashSet<TableInfo.Index>(1)
                _indicesWorkout.add(TableInfo.Index("index_Workout_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkout = TableInfo("Workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout)
                val _existingWorkout = TableInfo.read(db, "Workout")
                if (!_infoWorkout.equals(_existingWorkout)) {
                    return RoomOpenHelper.ValidationResult(false, "Workout(com.gartedor.contentful.sync.room.workout.WorkoutEntity).\n Expected:\n" +
                        _infoWorkout + "\n Found:\n" + _existingWorkout)
                }
                // TaggedItem has seven columns; tag, imageOverride and titleOverride are nullable.
                val _columnsTaggedItem = HashMap<String, TableInfo.Column>(7)
                _columnsTaggedItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsTaggedItem.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsTaggedItem.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsTaggedItem.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
                _columnsTaggedItem.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, 1))
                _columnsTaggedItem.put("imageOverride", TableInfo.Column("imageOverride", "TEXT", false, 0, null, 1))
                _columnsTaggedItem.put("titleOverride", TableInfo.Column("titleOverride", "TEXT", false, 0, null, 1))
                val _foreignKeysTaggedItem = HashSet<Nothing>(0)
                val _indicesTaggedItem = HashSet<TableInfo.Index>(1)
                _indicesTaggedItem.add(TableInfo.Index("index_TaggedItem_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoTaggedItem = TableInfo("TaggedItem", _columnsTaggedItem, _foreignKeysTaggedItem,
                    _indicesTaggedItem)
                val _existingTaggedItem = TableInfo.read(db, "TaggedItem")
                if (!_infoTaggedItem.equals(_existingTaggedItem)) {
                    return RoomOpenHelper.ValidationResult(false, "TaggedItem(com.gartedor.contentful.sync.room.taggeditem.TaggedItemEntity).\n Expected:\n" +
                        _infoTaggedItem + "\n Found:\n" + _existingTaggedItem)
                }
                // CollectionRail has seven columns; subtitle and rawStyle are nullable.
                val _columnsCollectionRail = HashMap<String, TableInfo.Column>(7)
                _columnsCollectionRail.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsCollectionRail.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsCollectionRail.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsCollectionRail.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsCollectionRail.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
                _columnsCollectionRail.put("rawStyle", TableInfo.Column("rawStyle", "TEXT", false, 0, null, 1))
                _columnsCollectionRail.put("itemIds", TableInfo.Column("itemIds", "TEXT", true, 0, null, 1))
                val _foreignKeysCollectionRail = HashSet<Nothing>(0)
                val _indicesCollectionRail = HashSet<TableInfo.Index>(1)
                _indicesCollectionRail.add(TableInfo.Index("index_CollectionRail_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoCollectionRail = TableInfo("CollectionRail", _columnsCollectionRail,
                    _foreignKeysCollectionRail, _indicesCollectionRail)
                val _existingCollectionRail = TableInfo.read(db, "CollectionRail")
                if (!_infoCollectionRail.equals(_existingCollectionRail)) {
                    return RoomOpenHelper.ValidationResult(false, "CollectionRail(com.gartedor.contentful.sync.room.collectionrail.CollectionRailEntity).\n Expected:\n" +
                        _infoCollectionRail + "\n Found:\n" + _existingCollectionRail)
                }
                // Plan has 18 columns, including repeatForWeeks and numberOfDays as non-null
                // INTEGERs.
                val _columnsPlan = HashMap<String, TableInfo.Column>(18)
                _columnsPlan.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsPlan.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsPlan.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsPlan.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsPlan.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, 1))
                _columnsPlan.put("tagline", TableInfo.Column("tagline", "TEXT", false, 0, null, 1))
                _columnsPlan.put("quote", TableInfo.Column("quote", "TEXT", false, 0, null, 1))
                _columnsPlan.put("showNewUntilDate", TableInfo.Column("showNewUntilDate", "INTEGER", false, 0, null, 1))
                _columnsPlan.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
                _columnsPlan.put("repeatForWeeks", TableInfo.Column("repeatForWeeks", "INTEGER", true, 0, null, 1))
                _columnsPlan.put("numberOfDays", TableInfo.Column("numberOfDays", "INTEGER", true, 0, null, 1))
                _columnsPlan.put("schedule", TableInfo.Column("schedule", "TEXT", true, 0, null, 1))
                _columnsPlan.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsPlan.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsPlan.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsPlan.put("authorId", TableInfo.Column("authorId", "TEXT", true, 0, null, 1))
                _columnsPlan.put("goalId", TableInfo.Column("goalId", "TEXT", false, 0, null, 1))
                _columnsPlan.put("workoutIds", TableInfo.Column("workoutIds", "TEXT", true, 0, null, 1))
                val _foreignKeysPlan = HashSet<Nothing>(0)
                val _indicesPlan = HashSet<TableInfo.Index>(1)
                _indicesPlan.add(TableInfo.Index("index_Plan_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoPlan = TableInfo("Plan", _columnsPlan, _foreignKeysPlan, _indicesPlan)
                val _existingPlan = TableInfo.read(db, "Plan")
                // A live Plan whose repeatForWeeks allowed null would differ in notNull and stop
                // the check here.
                if (!_infoPlan.equals(_existingPlan)) {
                    return RoomOpenHelper.ValidationResult(false, "Plan(com.gartedor.contentful.sync.room.plan.PlanEntity).\n Expected:\n" +
                        _infoPlan + "\n Found:\n" + _existingPlan)
                }
                // The map named _columnsFollowAlongWorkout describes table DrataVioWorkout with
                // its 25 columns.
                val _columnsFollowAlongWorkout = HashMap<String, TableInfo.Column>(25)
                _columnsFollowAlongWorkout.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsFollowAlongWorkout.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("showNewUntilDate", TableInfo.Column("showNewUntilDate", "INTEGER", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("numberOfRounds", TableInfo.Column("numberOfRounds", "INTEGER", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("roundsData", TableInfo.Column("roundsData", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("rawIntensity", TableInfo.Column("rawIntensity", "TEXT", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("introVideoId", TableInfo.Column("introVideoId", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("mainVideoId", TableInfo.Column("mainVideoId", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("workoutTypeId", TableInfo.Column("workoutTypeId", "TEXT", false, 0, null, 1))
                _columnsFollowAlongWorkout.put("authorId", TableInfo.Column("authorId", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("environment", TableInfo.Column("environment", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("bodyArea", TableInfo.Column("bodyArea", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("equipmentIds", TableInfo.Column("equipmentIds", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("equipmentFilterIds", TableInfo.Column("equipmentFilterIds", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("exerciseImageIds", TableInfo.Column("exerciseImageIds", "TEXT", true, 0, null, 1))
                _columnsFollowAlongWorkout.put("workoutFormatIds", TableInfo.Column("workoutFormatIds", "TEXT", true, 0, null, 1))
                val _foreignKeysFollowAlongWorkout = HashSet<Nothing>(0)
                val _indicesFollowAlongWorkout = HashSet<TableInfo.Index>(1)
                // Must match the name index_DrataVioWorkout_id from createAllTables.
                _indicesFollowAlongWorkout.add(TableInfo.Index("index_DrataVioWorkout_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoFollowAlongWorkout = TableInfo("DrataVioWorkout", _columnsFollowAlongWorkout,
                    _foreignKeysFollowAlongWorkout, _indicesFollowAlongWorkout)
                val _existingFollowAlongWorkout = TableInfo.read(db, "DrataVioWorkout")
                if (!_infoFollowAlongWorkout.equals(_existingFollowAlongWorkout)) {
                    return RoomOpenHelper.ValidationResult(false, "DrataVioWorkout(com.gartedor.contentful.sync.room.drataVioWorkout.DrataVioWorkoutEntity).\n Expected:\n" +
                        _infoFollowAlongWorkout + "\n Found:\n" + _existingFollowAlongWorkout)
                }
                // Home has six columns, all required except the timestamps.
                val _columnsHome = HashMap<String, TableInfo.Column>(6)
                _columnsHome.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsHome.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsHome.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsHome.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsHome.put("featuredGoalIds", TableInfo.Column("featuredGoalIds", "TEXT", true, 0, null, 1))
                _columnsHome.put("featuredAuthorIds", TableInfo.Column("featuredAuthorIds", "TEXT", true, 0, null, 1))
                val _foreignKeysHome = HashSet<Nothing>(0)
                val _indicesHome = HashSet<TableInfo.Index>(1)
                _indicesHome.add(TableInfo.Index("index_Home_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoHome = TableInfo("Home", _columnsHome, _foreignKeysHome, _indicesHome)
                val _existingHome = TableInfo.read(db, "Home")
                if (!_infoHome.equals(_existingHome)) {
                    return RoomOpenHelper.ValidationResult(false, "Home(com.gartedor.contentful.sync.room.home.HomeEntity).\n Expected:\n" +
                        _infoHome + "\n Found:\n" + _existingHome)
                }
                // PlanGoal has six columns, all required except the timestamps.
                val _columnsPlanGoal = HashMap<String, TableInfo.Column>(6)
                _columnsPlanGoal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsPlanGoal.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsPlanGoal.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsPlanGoal.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsPlanGoal.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsPlanGoal.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                val _foreignKeysPlanGoal = HashSet<Nothing>(0)
                val _indicesPlanGoal = HashSet<TableInfo.Index>(1)
                _indicesPlanGoal.add(TableInfo.Index("index_PlanGoal_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoPlanGoal = TableInfo("PlanGoal", _columnsPlanGoal, _foreignKeysPlanGoal, _indicesPlanGoal)
                val _existingPlanGoal = TableInfo.read(db, "PlanGoal")
                if (!_infoPlanGoal.equals(_existingPlanGoal)) {
                    return RoomOpenHelper.ValidationResult(false, "PlanGoal(com.gartedor.contentful.sync.room.planGoal.PlanGoalEntity).\n Expected:\n" +
                        _infoPlanGoal + "\n Found:\n" + _existingPlanGoal)
                }
                // WorkoutEquipment has five columns with name and slug required.
                val _columnsWorkoutEquipment = HashMap<String, TableInfo.Column>(5)
                _columnsWorkoutEquipment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutEquipment.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutEquipment.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutEquipment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsWorkoutEquipment.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                val _foreignKeysWorkoutEquipment = HashSet<Nothing>(0)
                val _indicesWorkoutEquipment = HashSet<TableInfo.Index>(1)
                _indicesWorkoutEquipment.add(TableInfo.Index("index_WorkoutEquipment_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutEquipment = TableInfo("WorkoutEquipment", _columnsWorkoutEquipment,
                    _foreignKeysWorkoutEquipment, _indicesWorkoutEquipment)
                val _existingWorkoutEquipment = TableInfo.read(db, "WorkoutEquipment")
                if (!_infoWorkoutEquipment.equals(_existingWorkoutEquipment)) {
                    return RoomOpenHelper.ValidationResult(false, "WorkoutEquipment(com.gartedor.contentful.sync.room.workoutEquipment.WorkoutEquipmentEntity).\n Expected:\n" +
                        _infoWorkoutEquipment + "\n Found:\n" + _existingWorkoutEquipment)
                }
                // WorkoutEquipmentFilter repeats WorkoutEquipment's five columns but is read and
                // compared as its own table.
                val _columnsWorkoutEquipmentFilter = HashMap<String, TableInfo.Column>(5)
                _columnsWorkoutEquipmentFilter.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutEquipmentFilter.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutEquipmentFilter.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutEquipmentFilter.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsWorkoutEquipmentFilter.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                val _foreignKeysWorkoutEquipmentFilter = HashSet<Nothing>(0)
                val _indicesWorkoutEquipmentFilter = HashSet<TableInfo.Index>(1)
                _indicesWorkoutEquipmentFilter.add(TableInfo.Index("index_WorkoutEquipmentFilter_id", true,
                    Arrays.asList("id"), Arrays.asList("ASC")))
                val _infoWorkoutEquipmentFilter = TableInfo("WorkoutEquipmentFilter", _columnsWorkoutEquipmentFilter,
                    _foreignKeysWorkoutEquipmentFilter, _indicesWorkoutEquipmentFilter)
                val _existingWorkoutEquipmentFilter = TableInfo.read(db, "WorkoutEquipmentFilter")
                if (!_infoWorkoutEquipmentFilter.equals(_existingWorkoutEquipmentFilter)) {
                    return RoomOpenHelper.ValidationResult(false, "WorkoutEquipmentFilter(com.gartedor.contentful.sync.room.workoutEquipmentFilter.WorkoutEquipmentFilterEntity).\n Expected:\n" +
                        _infoWorkoutEquipmentFilter + "\n Found:\n" + _existingWorkoutEquipmentFilter)
                }
                // Video has six columns; portraitLink and landscapeLink are nullable.
                val _columnsVideo = HashMap<String, TableInfo.Column>(6)
                _columnsVideo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsVideo.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsVideo.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsVideo.put("link", TableInfo.Column("link", "TEXT", true, 0, null, 1))
                _columnsVideo.put("portraitLink", TableInfo.Column("portraitLink", "TEXT", false, 0, null, 1))
                _columnsVideo.put("landscapeLink", TableInfo.Column("landscapeLink", "TEXT", false, 0, null, 1))
                val _foreignKeysVideo = HashSet<Nothing>(0)
                val _indicesVideo = HashSet<TableInfo.Index>(1)
                _indicesVideo.add(TableInfo.Index("index_Video_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoVideo = TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo)
                val _existingVideo = TableInfo.read(db, "Video")
                if (!_infoVideo.equals(_existingVideo)) {
                    return RoomOpenHelper.ValidationResult(false, "Video(com.gartedor.contentful.sync.room.video.VideoEntity).\n Expected:\n" +
                        _infoVideo + "\n Found:\n" + _existingVideo)
                }
                // WorkoutFormat has five columns with title and slug required.
                val _columnsWorkoutFormat = HashMap<String, TableInfo.Column>(5)
                _columnsWorkoutFormat.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutFormat.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutFormat.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutFormat.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsWorkoutFormat.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                val _foreignKeysWorkoutFormat = HashSet<Nothing>(0)
                val _indicesWorkoutFormat = HashSet<TableInfo.Index>(1)
                _indicesWorkoutFormat.add(TableInfo.Index("index_WorkoutFormat_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutFormat = TableInfo("WorkoutFormat", _columnsWorkoutFormat,
                    _foreignKeysWorkoutFormat, _indicesWorkoutFormat)
                val _existingWorkoutFormat = TableInfo.read(db, "WorkoutFormat")
                if (!_infoWorkoutFormat.equals(_existingWorkoutFormat)) {
                    return RoomOpenHelper.ValidationResult(false, "WorkoutFormat(com.gartedor.contentful.sync.room.workoutFormat.WorkoutFormatEntity).\n Expected:\n" +
                        _infoWorkoutFormat + "\n Found:\n" + _existingWorkoutFormat)
                }
                // The map named _columnsSectionedPage describes table FendeNex.
                val _columnsSectionedPage = HashMap<String, TableInfo.Column>(6)
                _columnsSectionedPage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsSectionedPage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsSectionedPage.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsSectionedPage.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsSectionedPage.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsSectionedPage.put("sections", TableInfo.Column("sections", "TEXT", true, 0, null, 1))
                val _foreignKeysSectionedPage = HashSet<Nothing>(0)
                // Capacity 2 because FendeNex is the only table with two indices; both must be
                // present with the right uniqueness.
                val _indicesSectionedPage = HashSet<TableInfo.Index>(2)
                _indicesSectionedPage.add(TableInfo.Index("index_FendeNex_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                // Uniqueness false: if the live slug index were unique, the index sets would
                // differ and validation would fail.
                _indicesSectionedPage.add(TableInfo.Index("index_FendeNex_slug", false, Arrays.asList("slug"),
                    Arrays.asList("ASC")))
                val _infoSectionedPage = TableInfo("FendeNex", _columnsSectionedPage,
                    _foreignKeysSectionedPage, _indicesSectionedPage)
                val _existingSectionedPage = TableInfo.read(db, "FendeNex")
                // Fails when either FendeNex index is missing, renamed or has the wrong
                // uniqueness, as well as on any column difference.
                if (!_infoSectionedPage.equals(_existingSectionedPage)) {
                    return RoomOpenHelper.ValidationResult(false, "FendeNex(com.gartedor.contentful.sync.room.sectionedPage.SectionedPageEntity).\n Expected:\n" +
                        _infoSectionedPage + "\n Found:\n" + _existingSectionedPage)
                }
                // Teaser has 13 columns; showCtaButton is a non-null INTEGER.
                val _columnsTeaser = HashMap<String, TableInfo.Column>(13)
                _columnsTeaser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsTeaser.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsTeaser.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsTeaser.put("teaserType", TableInfo.Column("teaserType", "TEXT", true, 0, null, 1))
                _columnsTeaser.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsTeaser.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, 1))
                _columnsTeaser.put("ctaData", TableInfo.Column("ctaData", "TEXT", false, 0, null, 1))
                _columnsTeaser.put("femaleCtaData", TableInfo.Column("femaleCtaData", "TEXT", false, 0, null, 1))
                _columnsTeaser.put("maleCtaData", TableInfo.Column("maleCtaData", "TEXT", false, 0, null, 1))
                _columnsTeaser.put("showCtaButton", TableInfo.Column("showCtaButton", "INTEGER", true, 0, null, 1))
                _columnsTeaser.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsTeaser.put("femaleImageId", TableInfo.Column("femaleImageId", "TEXT", false, 0, null, 1))
                _columnsTeaser.put("maleImageId", TableInfo.Column("maleImageId", "TEXT", false, 0, null, 1))
                val _foreignKeysTeaser = HashSet<Nothing>(0)
                val _indicesTeaser = HashSet<TableInfo.Index>(1)
                _indicesTeaser.add(TableInfo.Index("index_Teaser_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoTeaser = TableInfo("Teaser", _columnsTeaser, _foreignKeysTeaser, _indicesTeaser)
                val _existingTeaser = TableInfo.read(db, "Teaser")
                if (!_infoTeaser.equals(_existingTeaser)) {
                    return RoomOpenHelper.ValidationResult(false, "Teaser(com.gartedor.contentful.sync.room.teaser.TeaserEntity).\n Expected:\n" +
                        _infoTeaser + "\n Found:\n" + _existingTeaser)
                }
                // Document has six columns, with version INTEGER and html TEXT both required.
                val _columnsDocument = HashMap<String, TableInfo.Column>(6)
                _columnsDocument.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsDocument.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsDocument.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsDocument.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsDocument.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
                _columnsDocument.put("html", TableInfo.Column("html", "TEXT", true, 0, null, 1))
                val _foreignKeysDocument = HashSet<Nothing>(0)
                val _indicesDocument = HashSet<TableInfo.Index>(1)
                _indicesDocument.add(TableInfo.Index("index_Document_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoDocument = TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument)
                val _existingDocument = TableInfo.read(db, "Document")
                if (!_infoDocument.equals(_existingDocument)) {
                    return RoomOpenHelper.ValidationResult(false, "Document(com.gartedor.contentful.sync.room.document.DocumentEntity).\n Expected:\n" +
                        _infoDocument + "\n Found:\n" + _existingDocument)
                }
                // LibraryExercise uses the same 15 column definitions as WorkoutExercise, compared
                // against its own table.
                val _columnsLibraryExercise = HashMap<String, TableInfo.Column>(15)
                _columnsLibraryExercise.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsLibraryExercise.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsLibraryExercise.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsLibraryExercise.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("transcript", TableInfo.Column("transcript", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("rawExerciseType", TableInfo.Column("rawExerciseType", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("rawGarneBex", TableInfo.Column("rawGarneBex", "TEXT", false, 0, null, 1))
                _columnsLibraryExercise.put("femaleImageId", TableInfo.Column("femaleImageId", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("femaleMotionVideoId", TableInfo.Column("femaleMotionVideoId", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("femaleExplanationVideoId",
                    TableInfo.Column("femaleExplanationVideoId", "TEXT", false, 0, null, 1))
                _columnsLibraryExercise.put("maleImageId", TableInfo.Column("maleImageId", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("maleMotionVideoId", TableInfo.Column("maleMotionVideoId", "TEXT", true, 0, null, 1))
                _columnsLibraryExercise.put("maleExplanationVideoId",
                    TableInfo.Column("maleExplanationVideoId", "TEXT", false, 0, null, 1))
                _columnsLibraryExercise.put("equipmentId", TableInfo.Column("equipmentId", "TEXT", false, 0, null, 1))
                _columnsLibraryExercise.put("bodyAreas", TableInfo.Column("bodyAreas", "TEXT", true, 0, null, 1))
                val _foreignKeysLibraryExercise = HashSet<Nothing>(0)
                val _indicesLibraryExercise = HashSet<TableInfo.Index>(1)
                _indicesLibraryExercise.add(TableInfo.Index("index_LibraryExercise_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoLibraryExercise = TableInfo("LibraryExercise", _columnsLibraryExercise,
                    _foreignKeysLibraryExercise, _indicesLibraryExercise)
                val _existingLibraryExercise = TableInfo.read(db, "LibraryExercise")
                if (!_infoLibraryExercise.equals(_existingLibraryExercise)) {
                    return RoomOpenHelper.ValidationResult(false, "LibraryExercise(com.gartedor.contentful.sync.room.libraryExercise.LibraryExerciseEntity).\n Expected:\n" +
                        _infoLibraryExercise + "\n Found:\n" + _existingLibraryExercise)
                }
                // Collection has nine columns, all required except the timestamps.
                val _columnsCollection = HashMap<String, TableInfo.Column>(9)
                _columnsCollection.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsCollection.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsCollection.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsCollection.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsCollection.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsCollection.put("aboutDescription", TableInfo.Column("aboutDescription", "TEXT", true, 0, null, 1))
                _columnsCollection.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsCollection.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsCollection.put("itemIds", TableInfo.Column("itemIds", "TEXT", true, 0, null, 1))
                val _foreignKeysCollection = HashSet<Nothing>(0)
                val _indicesCollection = HashSet<TableInfo.Index>(1)
                _indicesCollection.add(TableInfo.Index("index_Collection_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoCollection = TableInfo("Collection", _columnsCollection, _foreignKeysCollection,
                    _indicesCollection)
                val _existingCollection = TableInfo.read(db, "Collection")
                if (!_infoCollection.equals(_existingCollection)) {
                    return RoomOpenHelper.ValidationResult(false, "Collection(com.gartedor.contentful.sync.room.collection.CollectionEntity).\n Expected:\n" +
                        _infoCollection + "\n Found:\n" + _existingCollection)
                }
                // RestDay has 14 columns; authorId is nullable here.
                val _columnsRestDay = HashMap<String, TableInfo.Column>(14)
                _columnsRestDay.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsRestDay.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsRestDay.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsRestDay.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsRestDay.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, 1))
                _columnsRestDay.put("tagline", TableInfo.Column("tagline", "TEXT", false, 0, null, 1))
                _columnsRestDay.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
                _columnsRestDay.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                _columnsRestDay.put("heroImageId", TableInfo.Column("heroImageId", "TEXT", true, 0, null, 1))
                _columnsRestDay.put("heroVideoId", TableInfo.Column("heroVideoId", "TEXT", false, 0, null, 1))
                _columnsRestDay.put("workoutIds", TableInfo.Column("workoutIds", "TEXT", true, 0, null, 1))
                _columnsRestDay.put("authorId", TableInfo.Column("authorId", "TEXT", false, 0, null, 1))
                _columnsRestDay.put("ctaText", TableInfo.Column("ctaText", "TEXT", false, 0, null, 1))
                _columnsRestDay.put("ctaLink", TableInfo.Column("ctaLink", "TEXT", false, 0, null, 1))
                val _foreignKeysRestDay = HashSet<Nothing>(0)
                val _indicesRestDay = HashSet<TableInfo.Index>(1)
                _indicesRestDay.add(TableInfo.Index("index_RestDay_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoRestDay = TableInfo("RestDay", _columnsRestDay, _foreignKeysRestDay, _indicesRestDay)
                val _existingRestDay = TableInfo.read(db, "RestDay")
                if (!_infoRestDay.equals(_existingRestDay)) {
                    return RoomOpenHelper.ValidationResult(false, "RestDay(com.gartedor.contentful.sync.room.restDay.RestDayEntity).\n Expected:\n" +
                        _infoRestDay + "\n Found:\n" + _existingRestDay)
                }
                // WorkoutOverview has 17 columns; workoutType is a non-null INTEGER while duration
                // and newUntil are nullable INTEGERs.
                val _columnsWorkoutOverview = HashMap<String, TableInfo.Column>(17)
                _columnsWorkoutOverview.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkoutOverview.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutOverview.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1))
                _columnsWorkoutOverview.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("heroImageUrl", TableInfo.Column("heroImageUrl", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
                _columnsWorkoutOverview.put("authorId", TableInfo.Column("authorId", "TEXT", false, 0, null, 1))
                _columnsWorkoutOverview.put("newUntil", TableInfo.Column("newUntil", "INTEGER", false, 0, null, 1))
                _columnsWorkoutOverview.put("workoutType", TableInfo.Column("workoutType", "INTEGER", true, 0, null, 1))
                _columnsWorkoutOverview.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("workoutTypeSlugs", TableInfo.Column("workoutTypeSlugs", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("workoutFormatSlugs", TableInfo.Column("workoutFormatSlugs", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("equipmentSlugs", TableInfo.Column("equipmentSlugs", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("bodyAreaSlugs", TableInfo.Column("bodyAreaSlugs", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("workoutEnvironmentSlug",
                    TableInfo.Column("workoutEnvironmentSlug", "TEXT", true, 0, null, 1))
                _columnsWorkoutOverview.put("planId", TableInfo.Column("planId", "TEXT", false, 0, null, 1))
                val _foreignKeysWorkoutOverview = HashSet<Nothing>(0)
                val _indicesWorkoutOverview = HashSet<TableInfo.Index>(1)
                _indicesWorkoutOverview.add(TableInfo.Index("index_WorkoutOverview_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoWorkoutOverview = TableInfo("WorkoutOverview", _columnsWorkoutOverview,
                    _foreignKeysWorkoutOverview, _indicesWorkoutOverview)
                val _existingWorkoutOverview = TableInfo.read(db, "WorkoutOverview")
                if (!_infoWorkoutOverview.equals(_existingWorkoutOverview)) {
                    return RoomOpenHelper.ValidationResult(false, "WorkoutOverview(com.gartedor.contentful.sync.room.workoutOverview.WorkoutOverviewEntity).\n Expected:\n" +
                        _infoWorkoutOverview + "\n Found:\n" + _existingWorkoutOverview)
                }
                // Metadata has two columns, both required, and no timestamps.
                val _columnsMetadata = HashMap<String, TableInfo.Column>(2)
                _columnsMetadata.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsMetadata.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, 1))
                val _foreignKeysMetadata = HashSet<Nothing>(0)
                val _indicesMetadata = HashSet<TableInfo.Index>(1)
                _indicesMetadata.add(TableInfo.Index("index_Metadata_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoMetadata = TableInfo("Metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata)
                val _existingMetadata = TableInfo.read(db, "Metadata")
                // Also fails if the live Metadata table has extra columns such as timestamps,
                // since the column maps must be equal as a whole.
                if (!_infoMetadata.equals(_existingMetadata)) {
                    return RoomOpenHelper.ValidationResult(false, "Metadata(com.gartedor.contentful.sync.room.metadata.MetaDataEntity).\n Expected:\n" +
                        _infoMetadata + "\n Found:\n" + _existingMetadata)
                }
                // The map named _columnsScenarioTeaser describes table GarvoVio: six columns and
                // no timestamps.
                val _columnsScenarioTeaser = HashMap<String, TableInfo.Column>(6)
                _columnsScenarioTeaser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsScenarioTeaser.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, 1))
                _columnsScenarioTeaser.put("railForFalse", TableInfo.Column("railForFalse", "TEXT", true, 0, null, 1))
                _columnsScenarioTeaser.put("railForTrue", TableInfo.Column("railForTrue", "TEXT", true, 0, null, 1))
                _columnsScenarioTeaser.put("availableFrom", TableInfo.Column("availableFrom", "INTEGER", false, 0, null, 1))
                _columnsScenarioTeaser.put("availableUntil", TableInfo.Column("availableUntil", "INTEGER", false, 0, null, 1))
                val _foreignKeysScenarioTeaser = HashSet<Nothing>(0)
                val _indicesScenarioTeaser = HashSet<TableInfo.Index>(1)
                _indicesScenarioTeaser.add(TableInfo.Index("index_GarvoVio_id", true, Arrays.asList("id"),
                    Arrays.asList("ASC")))
                val _infoScenarioTeaser = TableInfo("GarvoVio", _columnsScenarioTeaser,
                    _foreignKeysScenarioTeaser, _indicesScenarioTeaser)
                // GarvoVio is the last table read; reaching the return below means all 26
                // comparisons matched.
                val _existingScenarioTeaser = TableInfo.read(db, "GarvoVio")
                if (!_infoScenarioTeaser.equals(_existingScenarioTeaser)) {
                    return RoomOpenHelper.ValidationResult(false, "GarvoVio(com.gartedor.contentful.sync.room.scenarioContent.ScenarioTeaserEntity).\n Expected:\n" +
                        _infoScenarioTeaser + "\n Found:\n" + _existingScenarioTeaser)
                }
                // Reached only when every earlier comparison matched, so no message is needed.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "d099fb3262c4c40d341085c870734ab7", "bdbc076f56080265e6fe3ca8a4da921b")
        // Context and name come from the builder configuration; a null name gives an in-memory
        // database with SQLite open helpers.
        val _context: Context = config.context
        // The two false flags are the useNoBackupDirectory and allowDataLossOnRecovery options of
        // SupportSQLiteOpenHelper.Configuration.
        val _configuration = SupportSQLiteOpenHelper.Configuration(_context, config.name, _delegate, false, false)
        // The configured factory picks the helper implementation; the default one builds on the
        // platform SQLiteOpenHelper.
        return config.sqliteOpenHelperFactory.create(_configuration)
    }

    /**
     * No auto-migrations are declared, so an upgrade from an older version depends on Migration
     * objects given to the builder or on its fallback settings.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    /**
     * Maps each of the 26 DAO interfaces to an empty list, telling Room that none of them needs a
     * type converter instance supplied through the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Written with its full name because the imported SyncProcessor is the one from
        // app.followalong.hero, which is entered separately below.
        _typeConvertersMap.put(app.followalong.workouttype.SyncProcessor::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutExerciseSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(AuthorSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(TaggedItemSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(TokenDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ContentSyncDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CommunityWorkoutRepository::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutSyncRepository::class.java, Collections.emptyList())
        _typeConvertersMap.put(CacheSyncDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(HomeDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PlanSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(FollowAlongSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(ContentfulSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(EquipmentSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(ItemSyncer::class.java, Collections.emptyList())
        // The imported SyncProcessor from app.followalong.hero, a distinct key from the fully
        // named one above.
        _typeConvertersMap.put(SyncProcessor::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncEngine::class.java, Collections.emptyList())
        _typeConvertersMap.put(TeaserSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(DocumentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ExerciseSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(CollectionSync::class.java, Collections.emptyList())
        _typeConvertersMap.put(RestDayStore::class.java, Collections.emptyList())
        _typeConvertersMap.put(WorkoutDataSource::class.java, Collections.emptyList())
        _typeConvertersMap.put(MetadataSync::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncRunner::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Empty because getAutoMigrations declares none, so no AutoMigrationSpec instance is needed.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns the ExerciseDao_Impl kept in metaDataDao, typed as ExerciseSyncer.
     */
    public override fun libraryExerciseDao(): ExerciseSyncer {
        // Fast path with no lock once the field is set; the volatile field makes the fully built
        // object visible to other threads.
        metaDataDao?.let { return it }
        // Locks on the database itself and checks again: if two threads both saw null, the first
        // builds the object and the second then finds it set under the lock and returns the same
        // instance.
        return synchronized(this) {
            if (metaDataDao == null) {
                // The DAO is given this database, so its queries share the open helper and
                // transactions of this instance.
                metaDataDao = ExerciseDao_Impl(this)
            }
            // Non-null here because the branch above just set it or another thread did under the
            // same lock.
            metaDataDao!!
        }
    }

    /**
     * Returns the MetadataDaoImpl kept in documentDao as MetadataSync; the field named metaDataDao
     * belongs to libraryExerciseDao().
     */
    public override fun metaDataDao(): MetadataSync {
        documentDao?.let { return it }
        return synchronized(this) {
            if (documentDao == null) {
                documentDao = MetadataDaoImpl(this)
            }
            documentDao!!
        }
    }

    /**
     * Returns the PlanDaoImpl kept in railItemsCollectionDao as PlanSyncer, built on the first
     * call through the same double check.
     */
    public override fun planDao(): PlanSyncer {
        railItemsCollectionDao?.let { return it }
        return synchronized(this) {
            if (railItemsCollectionDao == null) {
                railItemsCollectionDao = PlanDaoImpl(this)
            }
            railItemsCollectionDao!!
        }
    }

    /**
     * Returns the PlanContentDaoImpl from scenarioDao, typed as ContentfulSyncer.
     */
    public override fun goalDao(): ContentfulSyncer {
        scenarioDao?.let { return it }
        return synchronized(this) {
            if (scenarioDao == null) {
                scenarioDao = PlanContentDaoImpl(this)
            }
            scenarioDao!!
        }
    }

    /**
     * Builds app.data.restday.WorkoutDao, imported under the alias RestDayRepositoryImpl, and
     * returns it as RestDayStore.
     */
    public override fun restDao(): RestDayStore {
        restDayRepository?.let { return it }
        return synchronized(this) {
            if (restDayRepository == null) {
                restDayRepository = RestDayRepositoryImpl(this)
            }
            restDayRepository!!
        }
    }

    /**
     * Returns the ScenarioTeaserDaoImpl held in specificScenarioDao as SyncRunner.
     */
    public override fun scenarioTeaserDao(): SyncRunner {
        specificScenarioDao?.let { return it }
        return synchronized(this) {
            if (specificScenarioDao == null) {
                specificScenarioDao = ScenarioTeaserDaoImpl(this)
            }
            specificScenarioDao!!
        }
    }

    /**
     * Hands out the SyncEngineImpl from teaserRepository as SyncEngine; it does not share an
     * object with teaserDao().
     */
    public override fun sectionedPageDao(): SyncEngine {
        teaserRepository?.let { return it }
        return synchronized(this) {
            if (teaserRepository == null) {
                teaserRepository = SyncEngineImpl(this)
            }
            teaserRepository!!
        }
    }

    /**
     * Constructs a TaggedItemDao, returned here as TaggedItemSyncer, and caches it in
     * taggedItemRepository.
     */
    public override fun taggedItemDao(): TaggedItemSyncer {
        taggedItemRepository?.let { return it }
        return synchronized(this) {
            if (taggedItemRepository == null) {
                taggedItemRepository = TaggedItemDao(this)
            }
            taggedItemRepository!!
        }
    }

    /**
     * Returns the TeaserDaoImpl from teaserRepository2 as TeaserSyncer.
     */
    public override fun teaserDao(): TeaserSyncer {
        teaserRepository2?.let { return it }
        return synchronized(this) {
            if (teaserRepository2 == null) {
                teaserRepository2 = TeaserDaoImpl(this)
            }
            teaserRepository2!!
        }
    }

    /**
     * Returns the TokenDaoImpl from tokenRepository as TokenDao.
     */
    public override fun syncTokenDao(): TokenDao {
        tokenRepository?.let { return it }
        return synchronized(this) {
            if (tokenRepository == null) {
                tokenRepository = TokenDaoImpl(this)
            }
            tokenRepository!!
        }
    }

    /**
     * Returns the VideoDaoImpl from videoFollowAlongDao as the imported SyncProcessor from
     * app.followalong.hero.
     */
    public override fun videoDao(): SyncProcessor {
        videoFollowAlongDao?.let { return it }
        return synchronized(this) {
            if (videoFollowAlongDao == null) {
                videoFollowAlongDao = VideoDaoImpl(this)
            }
            videoFollowAlongDao!!
        }
    }

    /**
     * Builds the alias WorkoutWorkoutDifficultyDaoImpl, which is
     * app.followalong.difficulty.WorkoutDaoImpl, and returns it as WorkoutSyncRepository.
     */
    public override fun athleteWorkoutDao(): WorkoutSyncRepository {
        workoutDifficultyDao?.let { return it }
        return synchronized(this) {
            if (workoutDifficultyDao == null) {
                workoutDifficultyDao = WorkoutWorkoutDifficultyDaoImpl(this)
            }
            workoutDifficultyDao!!
        }
    }

    /**
     * Returns the WorkoutEquipmentDaoImpl from workoutEquipmentDao as EquipmentSyncer.
     */
    public override fun equipmentDao(): EquipmentSyncer {
        workoutEquipmentDao?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentDao == null) {
                workoutEquipmentDao = WorkoutEquipmentDaoImpl(this)
            }
            workoutEquipmentDao!!
        }
    }

    /**
     * Constructs an EquipmentFilterDao, stores it in workoutEquipmentFilterDao and returns it as
     * ItemSyncer.
     */
    public override fun equipmentFilterDao(): ItemSyncer {
        workoutEquipmentFilterDao?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentFilterDao == null) {
                workoutEquipmentFilterDao = EquipmentFilterDao(this)
            }
            workoutEquipmentFilterDao!!
        }
    }

    /**
     * Returns the WorkoutExerciseDaoImpl from workoutExerciseDao as WorkoutExerciseSyncer.
     */
    public override fun athleteExerciseDao(): WorkoutExerciseSyncer {
        workoutExerciseDao?.let { return it }
        return synchronized(this) {
            if (workoutExerciseDao == null) {
                workoutExerciseDao = WorkoutExerciseDaoImpl(this)
            }
            workoutExerciseDao!!
        }
    }

    /**
     * Method and field share the name workoutFormatDao; inside the body the bare name is the
     * field, since a call to the method needs parentheses.
     */
    public override fun workoutFormatDao(): WorkoutSyncer {
        workoutFormatDao?.let { return it }
        return synchronized(this) {
            if (workoutFormatDao == null) {
                workoutFormatDao = WorkoutFormatDao_Impl(this)
            }
            workoutFormatDao!!
        }
    }

    /**
     * Internal, so only code in the same module can call it; builds the app.workout2
     * WorkoutDaoImpl, stores it in workouts3rdDao and returns it as WorkoutDataSource.
     */
    internal override fun workoutOverviewDao(): WorkoutDataSource {
        workouts3rdDao?.let { return it }
        return synchronized(this) {
            if (workouts3rdDao == null) {
                workouts3rdDao = WorkoutDaoImpl(this)
            }
            workouts3rdDao!!
        }
    }

    /**
     * The return type is spelled out in full because the simple name SyncProcessor refers to the
     * app.followalong.hero type imported above; the field workoutTypeDao shares this method's
     * name.
     */
    public override fun workoutTypeDao(): app.followalong.workouttype.SyncProcessor {
        workoutTypeDao?.let { return it }
        return synchronized(this) {
            if (workoutTypeDao == null) {
                workoutTypeDao = WorkoutTypeDaoImpl(this)
            }
            workoutTypeDao!!
        }
    }

    /**
     * Returns ContentSyncDao, backed by an AssetDaoImpl stored in contentfulAssetsDao.
     */
    public override fun assetDao(): ContentSyncDao {
        // Lock-free read of contentfulAssetsDao; when it is null, the locked block below builds
        // the AssetDaoImpl.
        contentfulAssetsDao?.let { return it }
        return synchronized(this) {
            if (contentfulAssetsDao == null) {
                contentfulAssetsDao = AssetDaoImpl(this)
            }
            contentfulAssetsDao!!
        }
    }

    /**
     * Builds a ContentDao, stores it in contentfulTokenDao and returns it as AuthorSyncer.
     */
    public override fun authorDao(): AuthorSyncer {
        contentfulTokenDao?.let { return it }
        return synchronized(this) {
            if (contentfulTokenDao == null) {
                contentfulTokenDao = ContentDao(this)
            }
            contentfulTokenDao!!
        }
    }

    /**
     * Returns the CollectionDaoImpl from metadataDao as CollectionSync.
     */
    public override fun workoutCollectionDao(): CollectionSync {
        metadataDao?.let { return it }
        return synchronized(this) {
            if (metadataDao == null) {
                metadataDao = CollectionDaoImpl(this)
            }
            metadataDao!!
        }
    }

    /**
     * Returns CacheSyncDao, backed by a WorkoutOverviewDaoImpl.
     */
    public override fun collectionRailDao(): CacheSyncDao {
        // Reads the field workoutOverviewDao, which this method fills; the method named
        // workoutOverviewDao() uses workouts3rdDao instead.
        workoutOverviewDao?.let { return it }
        return synchronized(this) {
            if (workoutOverviewDao == null) {
                workoutOverviewDao = WorkoutOverviewDaoImpl(this)
            }
            workoutOverviewDao!!
        }
    }

    /**
     * Returns the CommunityWorkoutDaoImpl from the field of the same name as
     * CommunityWorkoutRepository.
     */
    public override fun communityWorkoutDao(): CommunityWorkoutRepository {
        communityWorkoutDao?.let { return it }
        return synchronized(this) {
            if (communityWorkoutDao == null) {
                communityWorkoutDao = CommunityWorkoutDaoImpl(this)
            }
            communityWorkoutDao!!
        }
    }

    /**
     * Returns DocumentDao, backed by a DocumentDao_Impl stored in workoutEquipmentDao2.
     */
    public override fun versionedDocumentDao(): DocumentDao {
        // Lock-free read of workoutEquipmentDao2; the DocumentDao_Impl is built under the lock
        // only while the field is still null.
        workoutEquipmentDao2?.let { return it }
        return synchronized(this) {
            if (workoutEquipmentDao2 == null) {
                workoutEquipmentDao2 = DocumentDao_Impl(this)
            }
            workoutEquipmentDao2!!
        }
    }

    /**
     * Returns the FollowAlongWorkoutDao_Impl from the field of the same name as FollowAlongSyncer.
     */
    public override fun followAlongWorkoutDao(): FollowAlongSyncer {
        followAlongWorkoutDao?.let { return it }
        return synchronized(this) {
            if (followAlongWorkoutDao == null) {
                followAlongWorkoutDao = FollowAlongWorkoutDao_Impl(this)
            }
            followAlongWorkoutDao!!
        }
    }

    /**
     * Returns the HomeDaoImpl from the homeDao field; the field and method share the name, and
     * homeDao without parentheses is the field.
     */
    public override fun homeDao(): HomeDao {
        homeDao?.let { return it }
        return synchronized(this) {
            if (homeDao == null) {
                homeDao = HomeDaoImpl(this)
            }
            homeDao!!
        }
    }
}
