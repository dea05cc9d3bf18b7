/*
 * Builds WorkoutOverviewEntity rows from three lists of WorkoutInfo, each tagged with its own
 * ContentType, by resolving the ids they reference against the Room content database.
 * createWorkoutOverviews calls toWorkoutOverviewList once per list. That call uses the four lookup
 * methods to build id-to-url or id-to-slug maps and also queries every plan. The results go into a
 * DoubleBuffer: primary holds the given id strings, and secondary holds the entities in
 * sets-and-reps, community, then follow-along order.
 */
package app.contentsync

import app.workout2.ContentType
import app.workout2.WorkoutInfo
import app.workout2.WorkoutOverviewEntity
import com.gartedor.contentful.sync.room.ContentRoomDatabase

class WorkoutOverviewHelper(val database: ContentRoomDatabase) {

    /**
     * The three lists are converted one after another, so plans and all lookups are queried again
     * for each list.
     */
    suspend fun createWorkoutOverviews(
        setsAndRepsWorkouts: List<WorkoutInfo>,
        communityWorkouts: List<WorkoutInfo>,
        followAlongWorkouts: List<WorkoutInfo>,
        primaryEntities: List<String>
   ): DoubleBuffer<WorkoutOverviewEntity> {
        val workoutBuffer = mutableListOf<WorkoutOverviewEntity>().apply {
            addAll(toWorkoutOverviewList(setsAndRepsWorkouts, ContentType.SetsAndReps))
            addAll(toWorkoutOverviewList(communityWorkouts, ContentType.Community))
            addAll(toWorkoutOverviewList(followAlongWorkouts, ContentType.DrataVio))
        }

        return DoubleBuffer<WorkoutOverviewEntity>().apply {
            // primaryEntities is copied in unchanged and is not checked against the entities that
            // were built.
            primary.addAll(primaryEntities)
            secondary.addAll(workoutBuffer)
        }
    }

    /**
     * Category and summary ids share one query, and the result maps asset id to url, so an id that
     * has no database row gets no entry.
     */
    suspend fun getAssets(workouts: List<WorkoutInfo>): Map<String, String> {
        val filterBuffer = arrayListOf<String>().apply {
            workouts.forEach {
                add(it.category)
                add(it.summary)
            }
        }
        return database.assetDao().findByIds(filterBuffer).map {
            it.id to it.url
        }.toMap()
    }

    /**
     * The ids come from each workout's tags and are resolved through the equipment table; if a row
     * id repeats, toMap keeps the last one.
     */
    suspend fun getWorkoutEquipmentSlugs(workouts: List<WorkoutInfo>): Map<String, String> {
        val filterBuffer = arrayListOf<String>().apply {
             workouts.forEach {
                 addAll(it.tags)
             }
        }
        return database.equipmentDao().findByIds(filterBuffer).map {
            it.id to it.slug
        }.toMap()
    }

    /**
     * The ids are taken from each workout's equipment list but resolved through the workout format
     * table.
     */
    suspend fun getWorkoutFormatSlugs(workouts: List<WorkoutInfo>): Map<String, String> {
        val filterBuffer = arrayListOf<String>().apply {
            workouts.forEach {
                addAll(it.equipment)
            }
        }

        return database.workoutFormatDao().fetchEntries(filterBuffer).map {
            it.id to it.slug
        }.toMap()
    }

    /**
     * A workout whose notes is null adds no id, so its type slug later falls back to an empty
     * string.
     */
    suspend fun getWorkoutTypeSlugs(workouts: List<WorkoutInfo>): Map<String, String> {
        val filterBuffer = arrayListOf<String>().apply {
            workouts.forEach {
                it.notes?.let {
                    add(it)
                }
            }
        }

        return database.workoutTypeDao().findByIds(filterBuffer).map {
            it.id to it.slug
        }.toMap()
    }

    suspend fun toWorkoutOverviewList(workouts: List<WorkoutInfo>, workoutFormatType: ContentType): List<WorkoutOverviewEntity> {
        // All plans are loaded once per call and then searched linearly for each workout.
        val planList = database.planDao().getAll()

        val mappedAssets    = getAssets(workouts)
        val mappedTypes     = getWorkoutTypeSlugs(workouts)
        val mappedFormats   = getWorkoutFormatSlugs(workouts)
        val mappedEquipment = getWorkoutEquipmentSlugs(workouts)

        return arrayListOf<WorkoutOverviewEntity>().apply {
            // Workouts missing either image asset are skipped
            workouts.forEach { workout ->
                mappedAssets[workout.category]?.let { categoryUri ->
                    mappedAssets[workout.summary]?.let { summaryUri ->
                        val matchingPlanId = planList.find {
                            // find returns the first plan whose workoutIds contains this workout;
                            // if no plan does, planId stays null.
                            workout.id in it.workoutIds
                        }?.id

                        val workoutTypeSlug = mappedTypes[workout.notes] ?: ""

                        // Ids with no matching row are dropped, so equipment [a, b] with only a
                        // mapped gives a one-element list.
                        val equipmentSlug = workout.equipment.mapNotNull {
                            mappedFormats[it]
                        }

                        val tagSlugs = workout.tags.mapNotNull {
                            mappedEquipment[it]
                        }

                        // newUntil is filled from startDate, and workoutType stores the
                        // ContentType's value rather than a slug.
                        val entity = WorkoutOverviewEntity(
                            id               = workout.id,
                            createdAt        = workout.createdAt,
                            updatedAt        = workout.updatedAt,
                            name             = workout.name,
                            imageUrl         = categoryUri,
                            heroImageUrl     = summaryUri,
                            duration         = workout.duration,
                            authorId         = workout.authorId,
                            newUntil         = workout.startDate,
                            workoutType      = workoutFormatType.value,
                            level            = workout.level,
                            workoutTypeSlug  = workoutTypeSlug,
                            workoutFormatSlugs = equipmentSlug,
                            equipmentSlugs   = tagSlugs,
                            bodyAreaSlugs    = workout.muscleGroups,
                            workoutEnvironmentSlug = workout.source,
                            planId           = matchingPlanId,
                        )

                        add(entity)
                    }
                }
            }
        }
    }
}
