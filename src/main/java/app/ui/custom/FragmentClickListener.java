package app.ui.custom;

import com.gartedor.fitness.ui.explanation.ExplanationVideoFragment;
import com.gartedor.fitness.ui.explanation.ExplanationViewModel;
import explanation.ui.exercise.ExerciseExplanationFragment2;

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
                ExerciseExplanationFragment2 exerciseExplanationFragment2 = (ExplanationVideoFragment) fragment;
                int defaultIndex = ExplanationVideoFragment.DEFAULT_INDEX;
                ExplanationViewModel viewModel = exerciseExplanationFragment2.getViewModel();
                viewModel.isVideoPlayingState.setValue(Boolean.TRUE);
                viewModel.analytics.C(true);
            }
        }
    }
}
