/*
 * Declares the app's Room database, which lists the DAOs that serve synced content and holds the
 * schema migrations from version 1 to 3. Room generates the concrete class, and each abstract
 * accessor returns the DAO for one content area. The two migrations chain in order: the first
 * creates the GarvoVio table, and the second adds columns to that table, so a version-1 database
 * must run both in sequence.
 */
package com.gartedor.contentful.sync.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.equipment.EquipmentSyncer
import app.equipment2.ItemSyncer
import app.exercise2.ExerciseSyncer
import app.followalong.hero.SyncProcessor
import app.followalong.workouttype.SyncProcessor as WorkoutTypeSyncProcessor
import app.obvavex.FollowAlongSyncer
import app.home.sync.HomeDao
import app.plan2.PlanSyncer
import app.plan3.ContentfulSyncer
import app.scenarioteaser.SyncRunner
import app.author.AuthorSyncer
import app.data.restday.RestDayStore
import app.data.workout.WorkoutExerciseSyncer
import app.sync2.SyncEngine
import app.tagging.TaggedItemSyncer
import app.teaser.db.TeaserSyncer
import app.contentful.token.TokenDao
import app.followalong.difficulty.WorkoutSyncRepository
import app.workout2.WorkoutDataSource
import app.workout.data.CommunityWorkoutRepository
import contentful.workout.WorkoutSyncer
import documentcache.DocumentDao
import sync.MetadataSync
import collection2.CollectionSync
import contentsync.ContentSyncDao
import cachesync.CacheSyncDao

abstract class ContentRoomDatabase : RoomDatabase() {
  //region DAO
  abstract fun libraryExerciseDao(): ExerciseSyncer
  abstract fun metaDataDao(): MetadataSync
  abstract fun planDao(): PlanSyncer
  abstract fun goalDao(): ContentfulSyncer
  abstract fun restDao(): RestDayStore
  abstract fun scenarioTeaserDao(): SyncRunner
  abstract fun sectionedPageDao(): SyncEngine
  abstract fun taggedItemDao(): TaggedItemSyncer
  abstract fun teaserDao(): TeaserSyncer
  abstract fun syncTokenDao(): TokenDao
  abstract fun videoDao(): SyncProcessor
  abstract fun athleteWorkoutDao(): WorkoutSyncRepository
  abstract fun equipmentDao(): EquipmentSyncer
  abstract fun equipmentFilterDao(): ItemSyncer
  abstract fun athleteExerciseDao(): WorkoutExerciseSyncer
  abstract fun workoutFormatDao(): WorkoutSyncer
  /**
   * Internal, so only code in this module can reach this DAO, unlike the public accessors around
   * it.
   */
  internal abstract fun workoutOverviewDao(): WorkoutDataSource
  abstract fun workoutTypeDao(): WorkoutTypeSyncProcessor
  abstract fun assetDao(): ContentSyncDao
  abstract fun authorDao(): AuthorSyncer
  abstract fun workoutCollectionDao(): CollectionSync
  abstract fun collectionRailDao(): CacheSyncDao
  abstract fun communityWorkoutDao(): CommunityWorkoutRepository
  abstract fun versionedDocumentDao(): DocumentDao
  abstract fun followAlongWorkoutDao(): FollowAlongSyncer
  abstract fun homeDao(): HomeDao
  //endregion

  companion object {
    //region Migration Strategy
    val MIGRATION_1_2 = object : Migration(1, 2) {
      // Creates GarvoVio with its three required text columns. The id column is already the
      // primary key and declared UNIQUE, so the extra index adds no new rule to the data.
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
          """
                    CREATE TABLE GarvoVio (
                        id TEXT PRIMARY KEY NOT NULL UNIQUE,
                        identifier TEXT NOT NULL,
                        railForFalse TEXT NOT NULL,
                        railForTrue TEXT NOT NULL
                    )""",
        )
        // The index name follows the index_<table>_<column> pattern that Room uses for the indices
        // it expects on an entity.
        database.execSQL("CREATE UNIQUE INDEX index_GarvoVio_id ON GarvoVio(id)")
      }
    }

    // Migration from version 2 to 3
    val MIGRATION_2_3 = object : Migration(2, 3) {
      // This runs only on databases already at version 2. It therefore relies on the GarvoVio
      // table that MIGRATION_1_2 created.
      override fun migrate(database: SupportSQLiteDatabase) {
        // Add new columns to ScenarioTeaser table
        database.execSQL("ALTER TABLE GarvoVio ADD COLUMN availableFrom INTEGER")
        // Both new columns are nullable and have no default, so existing rows read NULL for
        // availableFrom and availableUntil.
        database.execSQL("ALTER TABLE GarvoVio ADD COLUMN availableUntil INTEGER")
      }
    }
    //endregion
  }
}
