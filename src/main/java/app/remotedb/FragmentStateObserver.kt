/*
 * One observer class whose behaviour is chosen by kind: 0 tests a weak reference, 1 renders
 * workout preview state into a SetsAndRepsWorkoutPreviewFragment, and any other value invalidates
 * a StatusBarSpacerView. onChanged forwards to invoke, so the class works both as a LiveData
 * Observer and as a one-argument function.
 */
package app.remotedb

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.common.StatusBarSpacerView
import java.lang.ref.WeakReference

class FragmentStateObserver(private val kind: Int,private val target: Any) : Function1<Any ,Any >, Observer<Any> {
  override fun onChanged(value: Any) {
    invoke(value)
  }

  override fun invoke(p1: Any): Any {
		when(kind) {
			// Kind 0 returns true when the referent has been collected or equals target, and false
			// otherwise.
			0->return (p1 as WeakReference<*>).let {target.let{ maybeNull ->  
			it.get() == null || it.get() == maybeNull  
		}}
			1->{
				val workoutPreviewViewState = p1 as WorkoutPreviewViewState
				SetsAndRepsWorkoutPreviewFragment.DEFAULT_INDEX
				val fragment = target as SetsAndRepsWorkoutPreviewFragment
				when (workoutPreviewViewState) {
					is WorkoutPreviewViewState.Initial -> {
						// no-op
					}
					is WorkoutPreviewViewState.Loading -> {
						fragment.findNavController().navigateUp()
					}
					is WorkoutPreviewViewState.Content<*> -> {

						val day = workoutPreviewViewState.workout as StoreTrainingPlanDay

						// Throws if the fragment's view binding is null, so this branch must only
						// run while the fragment's view exists.
						val binding = fragment.binding!!

						val hasWarmup = day.warmUp.isNotEmpty()
						val preferredUserGender = workoutPreviewViewState.preferedUserGender

						val divider = binding.nameView
						// Sections appear only for non-empty lists and are never hidden here;
						// nameView shows when a warm-up or a cool-down exists.
						if (hasWarmup) {
							binding.detailsGroup.visibility = View.VISIBLE
							divider.visibility = View.VISIBLE
							fragment.createExerciseList(binding.warmUpExerciseList, day, day.warmUp, preferredUserGender)
						}
						val hasExercises = day.exercises.isNotEmpty()

						if (hasExercises) {
							binding.subtitleView.visibility = View.VISIBLE
							binding.exerciseList.visibility = View.VISIBLE
							fragment.createExerciseList(binding.exerciseList, day, day.exercises, preferredUserGender)
						}

						val hasCoolDown = day.coolDown.isNotEmpty()
						if (hasCoolDown) {
							binding.group.visibility = View.VISIBLE
							divider.visibility = View.VISIBLE
							fragment.createExerciseList(binding.coolDownExerciseList, day, day.coolDown, preferredUserGender)
						}
						Unit
					}
				}.let{}
			}
			else->{
				val intent = p1 as Int
				StatusBarSpacerView.defaultValue
				(target as StatusBarSpacerView).invalidate()
      }
    }
    return Unit
  }
}
