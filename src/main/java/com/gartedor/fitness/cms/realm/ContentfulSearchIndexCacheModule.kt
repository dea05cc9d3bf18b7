/*
 * Declares a Realm module listing the Realm model classes for cached Contentful content, so a
 * Realm configured with this module holds only these types in its schema.
 */
package com.gartedor.fitness.cms.realm

import io.realm.annotations.RealmModule

/**
 * A model class missing from this list cannot be stored or queried in a Realm opened with this
 * module, so each new cached class needs an entry here.
 */
@RealmModule(
    classes = [
        RealmContentfulWorkoutOverview::class,
        RealmContentfulAuthor::class,
        RealmContentfulAthleteExercise::class,
        RealmContentfulAthleteWorkout::class,
        RealmContentfulCommunityWorkout::class,
        RealmContentfulPlan::class,
        RealmContentfulEquipment::class,
        RealmContentfulEquipmentFilter::class,
        RealmContentfulLibraryExercise::class,
        RealmContentfulRestDay::class,
        RealmContentfulExploreConfig::class,
        RealmContentfulFollowAlongWorkout::class,
        RealmContentfulGoal::class,
        RealmContentfulTeaser::class,
        RealmContentfulVersionedDocument::class,
        RealmContentfulWorkoutType::class,
        RealmContentfulWorkoutFormat::class,
        RealmContentfulVideo::class,
        RealmContentfulWorkoutCollection::class,
        RealmContentfulCollectionRail::class,
        RealmContentfulTaggedItem::class,
        RealmContentfulSectionedPage::class
    ]
)
class ContentfulSearchIndexCacheModule
