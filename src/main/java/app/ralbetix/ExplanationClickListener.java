package app.ralbetix;

import android.view.View;

import com.gartedor.fitness.ui.explanation.ExplanationPlayer;
import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;

public final class ExplanationClickListener implements View.OnClickListener {
    public final DrataVioIntroFragment fragment;

    public ExplanationClickListener(DrataVioIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = DrataVioIntroFragment.DEFAULT_VALUE;
        ExplanationPlayer.skipBackward(this.fragment.getPlayer());
    }
}
