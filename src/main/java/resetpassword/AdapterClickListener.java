/*
 * Click listener that dispatches on a kind code. Kind 0 asks a ResetPasswordCompleteFragment
 * target to navigate to the email app. Any other kind forwards the click and its view to the
 * footer add-exercise handler with a PerformWorkoutExerciseAdapter target.
 */
package resetpassword;

import android.view.View;

import com.gartedor.fitness.ui.perform.PerformWorkoutExerciseAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AdapterClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        // The stored target must have the type its kind expects, or the cast throws when clicked.
        switch (kind) {
            case 0:
                ResetPasswordCompleteFragment resetPasswordCompleteFragment = (ResetPasswordCompleteFragment) obj;
                int stable = ResetPasswordCompleteFragment.$stable;
                resetPasswordCompleteFragment.navigateToEmailApp();
                return;
            default:
                PerformWorkoutExerciseAdapter.FooterViewHolder.onAddExerciseClick((PerformWorkoutExerciseAdapter) obj, view);
                return;
        }
    }
}
