/*
 * Hosts the exercise picker and returns its choice to the caller as an activity result. The caller
 * builds the start intent with createIntent. onCreate copies the intent's mode, optional limit and
 * body area into the shared view model and restores a saved selection. The fragment calls back
 * through the navigator methods: chosen exercises go back as an id list with an isPartOfGroup
 * flag, while dismissing or going back gives a cancelled result.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import databinding.ViewBindingHolder
import exercise.ExerciseModel as ApiExercises
import java.io.Serializable
import java.util.Objects
import kotlinx.coroutines.launch
import app.exercisepicker.ExercisePickerActivityBase as CoreActivity
import app.exercisepicker.toCustomExerciseSummaries
import app.exercisepicker.ExercisePickerCallback as ExercisePickerNavigator

class ExercisePickerActivity : CoreActivity(), ExercisePickerNavigator {
    private var binding: ViewBindingHolder? = null
    private val viewModel: ExercisePickerViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0

        fun createIntent(
            style: Mode,
            limit: Int? = null,
            context: Context,
            bodyArea: BodyArea? = null
        ): Intent {
            val intent = Intent(context, ExercisePickerActivity::class.java)
            intent.putExtra("style", style)
            // If a picker is already in the task, the activities above it are cleared and that
            // instance receives the intent instead of a new one starting.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // A limit of 0 is treated like no limit: no extra is written, so the view model keeps
            // its own maxSelections.
            if (limit != null && limit != 0) {
                intent.putExtra("limit", limit)
            }
            intent.putExtra("bodyArea", bodyArea as Serializable?)
            return intent
        }
    }

    override fun onExercisesUpdated(exercises: ArrayList<ApiExercises>) {
        setResult(Activity.RESULT_OK, buildResultIntent(exercises, false))
        finish()
    }

    override fun onExercisesSelected(exercises: ArrayList<ApiExercises>) {
        setResult(Activity.RESULT_OK, buildResultIntent(exercises, true))
        finish()
    }

    override fun onAddCustomExerciseToWorkout(exerciseId: String) {
        // Only the combined exercise with the matching uuid is returned; an unknown id gives an
        // empty result.
        val exercise = viewModel.combinedExercisesLive.value.orEmpty().filter { it.uuid == exerciseId }
        onExercisesUpdated(ArrayList(exercise.toCustomExerciseSummaries()))
    }

    override fun onDismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When canShowContent is false, no layout is set and the intent extras are not read.
        if (canShowContent()) {
            val view = layoutInflater.inflate(R.layout.activity_exercise_picker, null, false)
            Objects.requireNonNull(view, "rootView")
            val layout = view as ConstraintLayout
            val newBinding = ViewBindingHolder(layout, layout, 8)
            binding = newBinding
            setContentView(newBinding.root)

            with(viewModel) {
                // The style extra is required; a missing one makes this cast throw.
                mode = intent.getSerializableExtra("style") as Mode
                if (intent.hasExtra("limit")) {
                    maxSelections = intent.getIntExtra("limit", 0)
                }
                filterBodyArea = intent.getSerializableExtra("bodyArea") as? BodyArea
            }

            // Restore the selection made before the activity was recreated
            if (savedInstanceState != null && viewModel.selectedUuidsLive.value.isNullOrEmpty()) {
                viewModel.apply {
                    savedInstanceState.getStringArrayList("selectExercise")?.forEach {
                        toggleSelection(it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.selectedUuidsLive.value?.let { selectedExercises ->
            outState.putStringArrayList("selectExercise", ArrayList(selectedExercises))
        }
    }

    /**
     * The intent is returned at once while addExercises runs later in the view model's scope, so
     * the result does not wait for it.
     */
    fun buildResultIntent(exercises: List<ApiExercises>, isPartOfGroup: Boolean) : Intent {
        val entries = ArrayList(exercises)
        val intent = Intent()
        intent.putStringArrayListExtra("exerciseIds", ArrayList(exercises.map { it.id }))
        intent.putExtra("isPartOfGroup", isPartOfGroup)
        viewModel.viewModelScope.launch {
            viewModel.addExercises(entries)
        }
        return intent
    }

    enum class Mode {
        Normal, Replace, CreateSuperset, CreateGiantset, CreateCircuit, AddToCircuit, CreateWorkout
    }
}
