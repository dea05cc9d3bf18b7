package app.ralbetix;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;
import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;

import app.ui.collapse.AutoHideController;

public final class PerformClickListener implements View.OnClickListener {
    public final DrataVioIntroFragment fragment;

    public PerformClickListener(DrataVioIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = DrataVioIntroFragment.DEFAULT_VALUE;
        DrataVioPerformFragment performFragment = this.fragment;
        performFragment.getPlayer().togglePlayback();
        boolean playing = performFragment.getPlayer().isPlaying();
        AutoHideController controller = performFragment.disposables;
        if (playing) {
            controller.hide();
        } else {
            controller.show(2000L);
        }

    }
}
