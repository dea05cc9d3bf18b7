package app.ui.custom;

import com.gartedor.fitness.ui.explanation.ExplanationVideoFragment;
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel;
import explanation.ui.exercise.PlaybackFragment;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentClickListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseExplanationFragment baseExplanationFragment = (BaseExplanationFragment) fragment;
                int i = BaseExplanationFragment.NO_ACTION;
                baseExplanationFragment.resetPlayer();
                return;
            }
            default: {
                PlaybackFragment exerciseExplanationFragment2 = (ExplanationVideoFragment) fragment;
                int defaultIndex = ExplanationVideoFragment.DEFAULT_INDEX;
                ExerciseExplanationViewModel viewModel = exerciseExplanationFragment2.getViewModel();
                viewModel.isVideoPlayingState.setValue(Boolean.TRUE);
                viewModel.getAnalytics().C(true);
            }
        }
    }
}
