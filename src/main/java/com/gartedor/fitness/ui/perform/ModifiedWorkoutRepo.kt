/*
 * Storage for one resumable workout: load by session id, save, delete.
 */
package com.gartedor.fitness.ui.perform

interface ModifiedWorkoutRepo {

    fun load(sessionId: String): ResumableWorkout?

    fun save(workout: ResumableWorkout)

    fun delete()
}
