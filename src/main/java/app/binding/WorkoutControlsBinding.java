/*
 * Holds a start button, a seek bar, three text views, a ConstraintLayout and four image buttons
 * passed in by the caller. It has the same fields and constructor as WorkoutTimerBinding but no
 * bind method, so it never looks views up itself.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class WorkoutControlsBinding {
    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final AppCompatSeekBar progressBar;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final TextView elapsedView;

    @NonNull
    public final TextView totalView;

    /**
     * Stores each of the ten views as passed; the fields are final, so replacing a view requires a
     * new binding.
     */
    public WorkoutControlsBinding(@NonNull MaterialButton startButton,
            @NonNull AppCompatSeekBar progressBar, @NonNull TextView timeView,
            @NonNull ConstraintLayout controlsLayout, @NonNull ImageButton previousButton,
            @NonNull ImageButton nextButton, @NonNull ImageButton rewindButton,
            @NonNull ImageButton forwardButton, @NonNull TextView elapsedView,
            @NonNull TextView totalView) {
        this.startButton = startButton;
        this.progressBar = progressBar;
        this.timeView = timeView;
        this.controlsLayout = controlsLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.elapsedView = elapsedView;
        this.totalView = totalView;
    }
}
