package app.dratavio.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;

public final class PerformDrataVioStopListener
implements DialogInterface.OnClickListener {
    public final DrataVioPerformFragment fragment;

    public PerformDrataVioStopListener(DrataVioPerformFragment drataVioPerformFragment) {
        this.fragment = drataVioPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flags = DrataVioPerformFragment.PERFORM_FLAGS;
        // Every button stops the player. Unlike the dismiss listener, this one leaves activeDialog
        // set.
        this.fragment.getPlayer().stop();
    }
}
