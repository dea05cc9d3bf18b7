package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;


/**
 * The playback controls of the follow-along perform screen: the step's progress, the elapsed and
 * total time, pause and next.
 */
public final class DrataVioControlsBinding {
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView elapsedView;
    @NonNull public final TextView timeView;
    @NonNull public final TextView totalView;
    @NonNull public final ImageButton pauseButton;
    @NonNull public final ImageButton nextButton;

    public DrataVioControlsBinding(@NonNull ProgressBar progressBar, @NonNull TextView elapsedView,
                                   @NonNull TextView timeView, @NonNull TextView totalView,
                                   @NonNull ImageButton pauseButton, @NonNull ImageButton nextButton) {
        this.progressBar = progressBar;
        this.elapsedView = elapsedView;
        this.timeView = timeView;
        this.totalView = totalView;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
    }

    /** The views are looked up anywhere below root. */
    @NonNull
    public static DrataVioControlsBinding bind(@NonNull View root) {
        return new DrataVioControlsBinding(
            DrataVioBinding.find(root, R.id.stepProgressBar),
            DrataVioBinding.find(root, R.id.elapsedView),
            DrataVioBinding.find(root, R.id.timeView),
            DrataVioBinding.find(root, R.id.totalView),
            DrataVioBinding.find(root, R.id.pauseButton),
            DrataVioBinding.find(root, R.id.nextButton));
    }
}
