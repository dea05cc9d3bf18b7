package app.dratavio.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;

public final class PerformDrataVioRestartListener
implements DialogInterface.OnClickListener {
    public final DrataVioPerformFragment fragment;

    public PerformDrataVioRestartListener(DrataVioPerformFragment drataVioPerformFragment) {
        this.fragment = drataVioPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = DrataVioPerformFragment.PERFORM_FLAGS;
        // Every button shows the paused dialog. The player is not touched here.
        this.fragment.showPausedDialog();
    }
}
