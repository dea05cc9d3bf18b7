package app.ralbetix;

import android.view.View;

import com.gartedor.fitness.ui.explanation.ExplanationPlayer;
import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;

public final class SkipForwardClickListener implements View.OnClickListener {
    public final DrataVioIntroFragment fragment;

    public SkipForwardClickListener(DrataVioIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = DrataVioIntroFragment.DEFAULT_VALUE;
        ExplanationPlayer player = this.fragment.getPlayer();
        player.seekTo((int) player.getPosition() + 10000, true);
    }
}
