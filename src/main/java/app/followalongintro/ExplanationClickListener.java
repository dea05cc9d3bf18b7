/*
 * Click handler that makes the fragment's explanation player skip backward through the static
 * ExplanationPlayer.skipBackward. The player is looked up from the held fragment on each click.
 */
package app.followalongintro;

import android.view.View;

import com.gartedor.fitness.ui.explanation.ExplanationPlayer;
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;

public final class ExplanationClickListener implements View.OnClickListener {
    public final FollowAlongIntroFragment fragment;

    public ExplanationClickListener(FollowAlongIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = FollowAlongIntroFragment.DEFAULT_VALUE;
        ExplanationPlayer.skipBackward(this.fragment.getPlayer());
    }
}
