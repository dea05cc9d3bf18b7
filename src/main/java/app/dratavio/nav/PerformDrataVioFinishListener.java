package app.dratavio.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;

public final class PerformDrataVioFinishListener
implements DialogInterface.OnClickListener {
    public final DrataVioPerformFragment fragment;

    public PerformDrataVioFinishListener(DrataVioPerformFragment drataVioPerformFragment) {
        this.fragment = drataVioPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = DrataVioPerformFragment.PERFORM_FLAGS;
        // Every button, whatever its index, calls onPlaybackReady. The Hilt subclass overrides
        // that method to show the paused dialog.
        this.fragment.onPlaybackReady();
    }
}
