/*
 * Click listener with three behaviours chosen by a kind code. Kind 0 opens the email app through
 * the hosting activity of a reset-password fragment. Kind 1 moves an up-next view's model to a
 * playable item, and any other kind flips the switch of a toggle-setting binding. Each branch
 * casts the stored target to the type it expects.
 */
package resetpassword;

import app.binding.ToggleSettingBinding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel;
import com.gartedor.fitness.ui.explanation.UpNextView;
import com.gartedor.fitness.ui.settings.ToggleSettingView;

public final class ExplanationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExplanationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ResetPasswordFragment.Listener listener = null;
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
                int stable = ResetPasswordFragment.STABLE;
                FragmentActivity activity = resetPasswordFragment.getActivity();
                // The activity is used only if it implements the fragment's Listener. Otherwise,
                // or when a detached fragment returns a null activity, the click does nothing.
                if (activity instanceof ResetPasswordFragment.Listener) {
                    listener = (ResetPasswordFragment.Listener) activity;
                }
                if (listener != null) {
                    listener.openEmailApp();
                    return;
                }
                return;
            case 1:
                ExerciseExplanationViewModel exerciseExplanationViewModel = ((UpNextView) obj).viewModel;
                // If the view's model has not been set, the click is ignored.
                if (exerciseExplanationViewModel != null) {
                    exerciseExplanationViewModel.navigateToPlayable(1);
                    return;
                }
                return;
            default:
                ToggleSettingBinding toggleSettingBinding = (ToggleSettingBinding) obj;
                int toggleStable = ToggleSettingView.STABLE;
                toggleSettingBinding.toggleSwitch.toggle();
                return;
        }
    }
}
