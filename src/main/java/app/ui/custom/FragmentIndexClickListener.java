/*
 * A click listener shared by three fragments and chosen by kind. Kind 0 calls onSkipClicked on a
 * BaseExplanationFragment. Kind 1 asks the ExplanationVideoFragment's view model to navigate to
 * playable -1. Any other value seeks the PersonalTrainerVideoFragment's player forward.
 */
package app.ui.custom;

import com.gartedor.fitness.ui.explanation.ExplanationPlayer;
import com.gartedor.fitness.ui.explanation.ExplanationVideoFragment;
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment;
import explanation.ui.exercise.PlaybackFragment;

import android.view.View;

public final class FragmentIndexClickListener implements View.OnClickListener {
    /**
     * Kind must match the fragment's class, because each branch casts the fragment unchecked.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentIndexClickListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BaseExplanationFragment baseExplanationFragment = (BaseExplanationFragment) fragment;
                int i = BaseExplanationFragment.NO_ACTION;
                baseExplanationFragment.onSkipClicked();
                return;
            }
            case 1: {
                PlaybackFragment exerciseExplanationFragment2 = (ExplanationVideoFragment) fragment;
                int defaultIndex = ExplanationVideoFragment.DEFAULT_INDEX;
                exerciseExplanationFragment2.getViewModel().navigateToPlayable(-1);
                return;
            }
            default: {
                FollowAlongPerformFragment followAlongPerformFragment = (PersonalTrainerVideoFragment) fragment;
                int defaultValue = PersonalTrainerVideoFragment.DEFAULT_VALUE;
                // The cast applies to the position only, and then 10000 is added as an int; a
                // position of 42500 gives seekTo(52500, true).
                ExplanationPlayer player = followAlongPerformFragment.getPlayer();
                // Skip forward by ten seconds.
                player.seekTo((int) player.getPosition() + 10000, true);
            }
        }
    }
}
