/*
 * Models one recorded set result as a weight, time or reps-only variant. Each variant carries
 * reps, a set index and a uuid that defaults to a random one. isContentEqual compares a variant's
 * values while ignoring the uuid. It returns false for null or for a different variant, so two
 * records holding the same numbers count as equal.
 */
package com.gartedor.fitness.ui.perform

import java.util.UUID

sealed class ExerciseResult(val reps : Int, val setIndex : Int, val uuid: String) {

    class Weight(
        val weightInKg: Double,
        reps: Int,
        setIndex: Int,
        uuid: String = UUID.randomUUID().toString()
    ) : ExerciseResult(reps, setIndex, uuid) {

        /**
         * The Doubles are compared exactly, so weights that differ only by rounding are not equal.
         */
        override fun isContentEqual(asResult: ExerciseResult?): Boolean =
            (asResult as? Weight)?.let {
                (it.weightInKg == weightInKg) && (it.reps == reps) && (it.setIndex == setIndex)
            } ?: false

        override fun toString(): String {
            return "ExerciseResult.Weight (setIndex=$setIndex, reps=$reps, weight=$weightInKg, id: $uuid)"
        }
    }

    class Time(
        val duration: Double,
        reps: Int,
        setIndex: Int,
        uuid: String = UUID.randomUUID().toString()
    ) : ExerciseResult(reps, setIndex, uuid) {

        override fun isContentEqual(asResult: ExerciseResult?): Boolean =
            (asResult as? Time)?.let {
                (it.duration == duration) && (it.reps == reps) && (it.setIndex == setIndex)
            } ?: false

        override fun toString(): String {
            return "ExerciseResult.Time (setIndex=$setIndex, reps=$reps, duration=$duration, id: $uuid)"
        }
    }

    class Reps(
        reps: Int,
        setIndex: Int,
        uuid: String = UUID.randomUUID().toString()
    ) : ExerciseResult(reps, setIndex, uuid) {

        /**
         * This variant has no measured value, so equality rests only on reps and set index.
         */
        override fun isContentEqual(asResult: ExerciseResult?): Boolean =
            (asResult as? Reps)?.let {
                (it.reps == reps) && (it.setIndex == setIndex)
            } ?: false

        override fun toString(): String {
            return "ExerciseResult.Reps (setIndex=$setIndex, reps=$reps, id: $uuid)"
        }
    }

    abstract fun isContentEqual(asResult : ExerciseResult?): Boolean
}
