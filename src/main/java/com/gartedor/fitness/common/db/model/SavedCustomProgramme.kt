/*
 * Stores a user's custom plan as a Realm row that keeps a few queryable columns (id, name, flags,
 * dates) beside the whole plan serialized as UTF-8 JSON bytes. create inserts a row keyed by the
 * plan's id and then fills it through updateWithPlan. getActualPlan rebuilds the plan from those
 * bytes with the same Moshi setup. The day counts read either the decoded plan or the stored
 * completed-day ids.
 */
package com.gartedor.fitness.common.db.model

import android.net.Uri

import com.gartedor.contentful.sync.ContentfulSyncResult
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.json.MutableListJsonAdapter
import com.gartedor.fitness.common.json.adapters.BodyAreaJsonAdapter
import com.gartedor.fitness.common.json.adapters.CollectionJsonAdapterFactory
import com.gartedor.fitness.common.json.adapters.LastPerformedReasonJsonAdapter
import com.gartedor.fitness.common.json.adapters.TopLiftJsonAdapter
import com.gartedor.fitness.common.json.adapters.UriJsonAdapter
import com.gartedor.fitness.common.json.adapters.UrlJsonAdapter
import com.gartedor.fitness.common.json.adapters.WorkoutJsonAdapter
import com.gartedor.fitness.common.model.LastPerformedReason
import com.gartedor.fitness.common.model.LocationAvailability
import com.gartedor.fitness.common.model.LocationAvailabilityJsonAdapter
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.common.model.Workout

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.net.URL
import java.util.ArrayList
import java.util.Date

open class SavedCustomProgramme : RealmObject() {
    companion object {
        /**
         * Written into versionNumber each time updateWithPlan saves a plan.
         */
        const val CURRENT_VERSION = 1

        /**
         * Spelled exactly like the properties below, so renaming a property means updating its
         * constant too.
         */
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_IS_ACTIVE = "isActive"
        const val FIELD_SORT_INDEX = "sortingIndex"
        const val FIELD_LAST_USED = "lastUsed"
        const val FIELD_JSON = "json"

        fun create(
                plan: MutableCustomPlan,
                realm: Realm
        ): SavedCustomProgramme {
            // The plan's id becomes the primary key here, so it is already set when updateWithPlan
            // runs its id check; Realm throws if a row with that id already exists.
            val programme = realm.createObject(
                    SavedCustomProgramme::class.java,
                    plan.id)
            programme.updateWithPlan(plan)
            return programme
        }
    }

    @PrimaryKey
    var id = ""

    var isActive = false
    var sortingIndex = 0
    var lastUsed = Date()
    var lastCheckAgainstPredefinedExercises = Date()

    var name = ""
    var json = ByteArray(0)
    var versionNumber = CURRENT_VERSION

    var startDate: Date? = null
    var notes = ""
    var completionDate: Date? = null
    var dateCreated = Date()
    var prevCompletionDate: Date? = null

    var completedDayIds = RealmList<String>()

    /**
     * A custom getter, so each access builds a new Moshi instance and adapter; saving and loading
     * both go through it, so the registered adapters must read back what they write.
     */
    private val jsonAdapter get() =
        Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(Uri::class.java, UriJsonAdapter())
            .add(URL::class.java, UrlJsonAdapter())
            .add(TopLift::class.java, TopLiftJsonAdapter())
            .add(LastPerformedReason::class.java, LastPerformedReasonJsonAdapter())
            .add(BodyArea::class.java, BodyAreaJsonAdapter())
            .add(LocationAvailability::class.java, LocationAvailabilityJsonAdapter())
            .add(Workout::class.java, WorkoutJsonAdapter())
            .add(CollectionJsonAdapterFactory(ArrayList::class.java, MutableListJsonAdapter))
            .add(ContentfulSyncResult::class.java, ContentfulSyncResultJsonAdapter())
            .build()
            .adapter(MutableCustomPlan::class.java)

    fun updateWithPlan(plan: MutableCustomPlan) {
        // A plan with a different id leaves this row unchanged, without any error.
        if (plan.id != id) return
        if (name != plan.name) {
            name = plan.name
        }
        val jsonString = jsonAdapter.toJson(plan)
        json = jsonString.toByteArray(Charsets.UTF_8)
        versionNumber = CURRENT_VERSION
    }

    // Returns null when the stored JSON cannot be parsed.
    fun getActualPlan(): MutableCustomPlan? {
        val jsonString = String(json, Charsets.UTF_8)
        return try {
            // Each call decodes the whole stored JSON, so callers such as getNumberOfDays pay that
            // cost every time.
            jsonAdapter.fromJson(jsonString)
        } catch (e: Exception) {
            null
        }
    }

    fun getNumberOfDays(): Int {
        // A plan that cannot be loaded counts as 0 days, the same as a plan with no workout days.
        return getActualPlan()?.workoutDays?.size ?: 0
    }

    fun getNumberOfCompletedDays(): Int {
        // updateWithPlan never touches completedDayIds, so this count is not checked against the
        // plan's current days.
        return completedDayIds.size
    }
}
