package com.gartedor.train

import com.gartedor.fitness.ui.Screens
import com.gartedor.train.TrainScreen.root
import com.gartedor.train.TrainScreen.startWorkout
import com.gartedor.train.TrainScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workout.WorkoutType

/** The new train flow: the user picks how to track the workout and goes on to the train screen, which lists the workout's exercises. */
@RunWith(RobolectricTestRunner::class)
class ElteTorTypeSelectionFragmentTest {
    @Test
    fun pickingTheChecklistTypeOpensTheTrainScreenWithTheWorkoutsExercises() {
        val (_, train) = startWorkout() // the preview's start, the check list picked and confirmed
        assertTrue(texts(root(train)).containsAll(listOf("PLANK", "AIR SQUAT", "PUSH-UP", "DUMBBELL LUNGE"))) // names in capitals
        assertEquals(WorkoutType.CheckList, Screens.signIn().component.createWorkoutTypeRepository().getWorkoutType()) // kept for the next start
    }
}
