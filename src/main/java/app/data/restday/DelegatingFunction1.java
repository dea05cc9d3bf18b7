/*
 * Turns one Function1 into four callbacks chosen by switchId. Id 0 fills an asset map through
 * WorkoutDao.populateAssets, 1 enables or disables a binding's save button from a Boolean, and 2
 * forwards an Event to PerformWorkoutFragment. Any other id applies dates to a
 * PlanProgressFragment. Target and argument are cast to match the chosen case.
 */
package app.data.restday;

import androidx.collection.ArrayMap;

import app.binding.ExerciseEditBinding;

import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment;
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment;
import com.gartedor.fitness.ui.progress.PlanProgressFragment;
import com.gartedor.fitness.ui.progress.ProgressViewModel;

import formatting.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction1 implements Function1 {
  public final int switchId;
  public final Object target;

  public DelegatingFunction1(int i, Object obj) {
    this.switchId = i;
    this.target = obj;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (switchId) {
      case 0:
        ((WorkoutDao) this.target).populateAssets((ArrayMap) obj);
        return Unit.INSTANCE;
      case 1: {
        ExerciseEditBinding binding = (ExerciseEditBinding) this.target;
        Boolean enabled = (Boolean) obj;
        int stability = EditExerciseFragment.$stable;
        binding.saveButton.setEnabled(enabled.booleanValue());
        return Unit.INSTANCE;
      }
      case 2:
        PerformWorkoutFragment.Companion.handleEvent((PerformWorkoutFragment) this.target, (Event) obj);
        return Unit.INSTANCE;
      default:
        // Unlike the other cases, this one returns the callee's result instead of Unit.INSTANCE.
        return PlanProgressFragment.applyDatesToShow((PlanProgressFragment) this.target, (ProgressViewModel.DatesToShow) obj);
    }
  }
}
