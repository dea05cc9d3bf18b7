/*
 * Click listener with three actions selected by kind. Kind 0 makes a reset-password fragment's
 * activity handle a back press. Kind 1 moves an up-next view's model to a playable item. Any other
 * kind tells a workout-exercise adapter's callback to make the warm-up active.
 */
package resetpassword;

import android.view.View;

import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel;
import com.gartedor.fitness.ui.explanation.UpNextView;
import com.gartedor.fitness.ui.perform.PerformWorkoutExerciseAdapter;

import androidx.fragment.app.FragmentActivity;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewHolderClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
                int stable = ResetPasswordFragment.STABLE;
                FragmentActivity activity = resetPasswordFragment.getActivity();
                // A detached fragment has no activity, so the back press is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                } else {
                    return;
                }
            case 1:
                ExerciseExplanationViewModel exerciseExplanationViewModel = ((UpNextView) obj).viewModel;
                // Without a model, the click does nothing.
                if (exerciseExplanationViewModel != null) {
                    exerciseExplanationViewModel.navigateToPlayable(1);
                    return;
                }
                return;
            default:
                PerformWorkoutExerciseAdapter.Callback callback = ((PerformWorkoutExerciseAdapter) obj).getCallback();
                // The adapter may have no callback set, and then the click is ignored.
                if (callback != null) callback.onWarmUpRequestToBeActive();
                return;
        }
    }
}
