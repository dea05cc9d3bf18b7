/*
 * Caches one Contentful athlete exercise as a Realm object. updateWithItem copies the item's
 * fields into plain stored strings and reduces linked assets to their sys ids, while
 * updateWithMeta passes the sync metadata to applyMeta. The topLift and type getters rebuild typed
 * values from those strings on each read.
 */
package com.gartedor.fitness.cms.realm

import app.common.content.realm.sync.extensions.applyMeta
import app.common.content.realm.sync.extensions.exerciseTypeOf
import app.fitness.core.content.model.ContentfulItemModel
import app.fitness.core.content.model.ContentfulSyncModel
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.contentful.sync.model.ContentfulMetaSys
import com.gartedor.fitness.cms.contentful.model.ContentfulAthleteExercise
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import java.util.Date

/**
 * Kept open with a defaulted id so Realm can subclass it and build it without arguments.
 */
open class RealmContentfulAthleteExercise(
    override var id: String = ""
) : RealmObject(), ContentfulItemModel<ContentfulAthleteExercise>, ContentfulSyncModel {
    companion object {
        const val FIELD_ID = "id"
    }

    /**
     * Not stored; parses rawGarneBex on each read and is null whenever that string is null.
     */
    override val topLift: TopLift?
        get() = rawGarneBex?.let { TopLift.parse(it) }
    override val type: ExerciseType
        get() = exerciseTypeOf(this)
    override var createdAt: Date? = null
    override var name: String = ""
    override var updatedAt: Date? = null
    override var transcript: String = ""
    /**
     * Holds the Reps raw value until updateWithItem runs.
     */
    override var rawExerciseType: String = ExerciseType.Reps.rawValue
    override var maleImageId: String = ""
    override var maleMotionVideoId: String = ""
    override var maleExplanationVideoId: String? = null
    override var femaleImageId: String = ""
    override var femaleMotionVideoId: String = ""
    override var femaleExplanationVideoId: String? = null
    override var rawGarneBex: String? = null

    override fun updateWithMeta(meta: ContentfulMetaSys) {
        this.applyMeta(meta)
    }

    override fun updateWithItem(item: ContentfulAthleteExercise, moshi: Moshi) {
        name = item.name.value
        transcript = item.transcript.value
        rawExerciseType = item.type.value.rawValue
        // Stores the lift's dbName, or null when the item has no top lift, which makes topLift
        // null as well.
        rawGarneBex = item.topLift?.value?.dbName
        maleImageId = item.maleImage.value.sys.id
        maleMotionVideoId = item.motionVideoMale.value.sys.id
        // Explanation videos are optional and become null when absent, whereas image and motion
        // video references are read without null checks.
        maleExplanationVideoId = item.explanationVideoMale?.value?.sys?.id
        femaleImageId = item.femaleImage.value.sys.id
        femaleMotionVideoId = item.motionVideoFemale.value.sys.id
        femaleExplanationVideoId = item.explanationVideoFemale?.value?.sys?.id
    }
}
