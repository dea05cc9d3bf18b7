/*
 * Keeps the exercise card controllers for one section of a workout session and publishes them as a
 * LiveData list of ExerciseCard models. configure must run before addExercises, because each new
 * controller receives the lateinit session and listener. Each change through addExercises or
 * deleteCard rebuilds the whole card list from the controllers. The completion queries read the
 * controllers rather than the published cards.
 */
package com.gartedor.fitness.ui.perform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.goal.Gender
import app.goal.WeightUnit
import app.workoutsession.SectionType
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

class PerformWorkoutSection(
    val gender: Gender,
    val weightUnit: WeightUnit,
    val sectionType: SectionType
) {

    /**
     * Reading this or listener before configure throws UninitializedPropertyAccessException.
     */
    lateinit var workoutSession: WorkoutSession
    lateinit var listener: ExerciseCardController.ExerciseDefinitionListener
    var allowWorkoutModifications = false
    val cardControllers: ArrayList<ExerciseCardController> = arrayListOf()

    /**
     * Remembers the last simple-workout flag so that deleteCard can rebuild with it.
     */
    private var currentlySimpleWorkout: Boolean = false

    val _cards = MediatorLiveData<List<ExerciseCard>>()
    val cards: LiveData<List<ExerciseCard>> = _cards

    fun configure(session: WorkoutSession, listener: ExerciseCardController.ExerciseDefinitionListener, allowModifications: Boolean) {
        this.workoutSession = session
        this.listener = listener
        this.allowWorkoutModifications = allowModifications
    }

    /**
     * Returns an empty list until the first build has set a value.
     */
    private fun getAllCards() = _cards.value ?: listOf()

    fun getCardById(id: String) = getAllCards().firstOrNull { it.id == id }

    fun firstIncompleteCard() = cardControllers.firstOrNull { !it.isComplete() }

    /**
     * Maps each controller, in order, to one card taken from its current set and step. A card is
     * marked active only when its id equals activeId and the workout is not simple.
     */
    fun buildLatestCardModel(activeId: String?, isSimpleWorkout: Boolean) {
        currentlySimpleWorkout = isSimpleWorkout

        val newList = cardControllers.map { controller ->
            val id = controller.cardId
            val inputViewModel = controller.inputViewModel(controller.currentSet.stepIndex)
            // Every step controller must be a WorkoutExerciseController. Any other type throws
            // ClassCastException here or in the loop below.
            val exerciseController = controller.controllers[controller.currentSet.stepIndex] as WorkoutExerciseController
            val previous = exerciseController.previousResult(controller.currentSet.index)
            // Lists the (set, step) pairs that already have results, set by set. For example, with
            // 2 sets and 2 steps, where set 0 has both results and set 1 only step 0, the list is
            // (0,0), (0,1), (1,0).
            val setIndexList = mutableListOf<ExerciseSet>().apply {
                (0 until controller.numberOfSets).forEach { setIndex ->
                    controller.controllers.forEachIndexed { index, stepController ->
                        if ((stepController as WorkoutExerciseController).result(setIndex) != null) {
                            add(ExerciseSet(setIndex, index))
                        }
                    }
                }
            }
            val setNumber = controller.numberOfSets
            val currentSetInfo = controller.currentSet
            val result = exerciseController.result(controller.currentSet.index)
            val stepList = controller.group.exerciseSteps.map { StepInfo(it.stepId, it.name, it.media, it.type) }
            ExerciseCard(id,
                setNumber,
                currentSetInfo,
                result,
                previous,
                exerciseController.resultHint ?: exerciseController.mostRecentResultFromLastTime,
                inputViewModel,
                stepList,
                controller.group,
                gender,
                controller.cardId == activeId && !isSimpleWorkout,
                controller.isComplete(),
                allowWorkoutModifications,
                setIndexList,
                isSimpleWorkout)
        }
        newList.toString()
        // Assigning value requires the main thread, as LiveData.setValue does.
        _cards.value = newList
    }

    fun addExercises(exerciseGroups: List<ExerciseGroup>, activeId: String?, isSimpleWorkout: Boolean) {
        // Groups without steps are skipped. New controllers go after the existing ones and take
        // the current allowWorkoutModifications value.
        cardControllers += exerciseGroups.mapNotNull { group ->
            return@mapNotNull if (group.exerciseSteps.isNotEmpty()) {
                ExerciseCardController(group, workoutSession, gender, weightUnit, allowWorkoutModifications, listener, sectionType)
            } else {
                null
            }
        }
        buildLatestCardModel(activeId, isSimpleWorkout)
    }

    /**
     * all() on an empty list is true, so a section with no exercises counts as complete, while
     * hasStartedSection is false for it.
     */
    fun isComplete(): Boolean {
        return cardControllers.all { it.isComplete() }
    }

    val hasStartedSection: Boolean
        get() = cardControllers.any { it.isComplete() }

    fun numberOfCompletedExercises(): Int {
        if (cardControllers.isEmpty()) return 0
        return cardControllers.count { it.isComplete() }
    }

    val hasNoExercises: Boolean
        get() = cardControllers.isEmpty()

    fun getControllerByCard(id: String) = cardControllers.firstOrNull { it.cardId == id }

    /**
     * An unknown id returns without rebuilding. Otherwise the controller is removed and the cards
     * are rebuilt with the stored simple-workout flag.
     */
    fun deleteCard(id: String, activeId: String) {
        val controllerByCard = getControllerByCard(id) ?: return
        cardControllers.remove(controllerByCard)
        buildLatestCardModel(activeId, currentlySimpleWorkout)
    }
}
