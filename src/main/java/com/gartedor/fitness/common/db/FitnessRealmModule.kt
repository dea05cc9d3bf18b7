/*
 * Names the exact set of Realm model classes that make up the fitness schema. A Realm
 * configuration built with this module knows only these sixteen classes. A new persisted model
 * must be added to the list before it can be stored or queried through such a Realm. The class
 * body is empty, and only the annotation carries meaning.
 */
package com.gartedor.fitness.common.db

import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark
import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import com.gartedor.fitness.data.gs66.realmmodel.GS66
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import com.gartedor.fitness.data.gs66.realmmodel.GS66DailyHabit
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import com.gartedor.fitness.data.storageModule.UserSettingRealmModel
import com.gartedor.fitness.data.toplift.realmmodel.RecordedTopLift
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.annotations.RealmModule

/**
 * Adding, removing or reshaping any listed class changes the schema. An existing on-disk Realm
 * then needs a migration or a reset before it can be opened with this module.
 */
@RealmModule(
    classes = [
        WorkoutSession::class,
        RecordedExercise::class,
        RecordedSet::class,
        SavedCustomProgramme::class,
        SavedCustomDay::class,
        CustomExercise::class,
        RecentlyUsedCustomExercise::class,
        RecordedExerciseNote::class,
        WorkoutNote::class,
        RecordedTopLift::class,
        Bookmark::class,
        GS66DailyHabit::class,
        GS66CompleteDay::class,
        GS66Challenge::class,
        GS66::class,
        UserSettingRealmModel::class
    ]
)
class FitnessRealmModule
