package app.dratavio.nav;

import android.content.DialogInterface;

import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;

public final class PerformDrataVioDismissListener
implements DialogInterface.OnClickListener {
    public final DrataVioPerformFragment fragment;

    public PerformDrataVioDismissListener(DrataVioPerformFragment drataVioPerformFragment) {
        this.fragment = drataVioPerformFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Drops the fragment's reference to the dialog before resuming playback. The button index
        // is ignored.
        this.fragment.setActiveDialog(null);
        this.fragment.getPlayer().resume();
    }
}
