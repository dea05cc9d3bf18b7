/*
 * Binds a set of controls from its root by finding a start button, two Guidelines, a seek bar, a
 * time text, four image buttons and two more text views, in that order, then keeps the root cast
 * to ConstraintLayout as controlsLayout. The Guidelines must be present for binding to succeed but
 * are not stored. Any missing view stops the search at that point and throws a
 * NullPointerException naming its resource, so bind only returns fully populated bindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import app.ui.main.ListChecks;

public final class WorkoutTimerBinding {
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
     * Stores the views without checking them; bind is the path that ensures they are non-null.
     */
    public WorkoutTimerBinding(@NonNull MaterialButton startButton,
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

    @NonNull
    public static WorkoutTimerBinding bind(@NonNull View rootView) {
        // id tracks the view being searched for, so the error after the labelled block can name
        // it; the block is left by break on the first null result.
        int id;
        missingId: {
            id = 2131362398;
            MaterialButton startButton = (MaterialButton) ListChecks.findViewByIdRecursive(2131362398, rootView);
            if (startButton == null) {
                break missingId;
            }

            // The two Guidelines are looked up only so that they are required; they still take
            // part in the failure order, so a missing guideline is reported before a missing seek
            // bar.
            id = 2131362996;
            Guideline containerEnd = (Guideline) ListChecks.findViewByIdRecursive(2131362996, rootView);
            if (containerEnd == null) {
                break missingId;
            }

            id = 2131362997;
            Guideline containerStart = (Guideline) ListChecks.findViewByIdRecursive(2131362997, rootView);
            if (containerStart == null) {
                break missingId;
            }

            id = 2131363070;
            AppCompatSeekBar progressBar = (AppCompatSeekBar) ListChecks.findViewByIdRecursive(2131363070, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363071;
            TextView timeView = (TextView) ListChecks.findViewByIdRecursive(2131363071, rootView);
            if (timeView == null) {
                break missingId;
            }

            // The root cast sits between the time text and the buttons, so a root of the wrong
            // type throws ClassCastException only if the first five lookups passed.
            ConstraintLayout controlsLayout = (ConstraintLayout) rootView;

            // The buttons are checked previous, next, rewind, forward; for example, a layout
            // missing both next and forward reports only next.
            id = 2131363431;
            ImageButton previousButton = (ImageButton) ListChecks.findViewByIdRecursive(2131363431, rootView);
            if (previousButton == null) {
                break missingId;
            }

            id = 2131363433;
            ImageButton nextButton = (ImageButton) ListChecks.findViewByIdRecursive(2131363433, rootView);
            if (nextButton == null) {
                break missingId;
            }

            id = 2131363434;
            ImageButton rewindButton = (ImageButton) ListChecks.findViewByIdRecursive(2131363434, rootView);
            if (rewindButton == null) {
                break missingId;
            }

            id = 2131363435;
            ImageButton forwardButton = (ImageButton) ListChecks.findViewByIdRecursive(2131363435, rootView);
            if (forwardButton == null) {
                break missingId;
            }

            // elapsedView and totalView come last, so their absence is found only after every
            // button is present.
            id = 2131363437;
            TextView elapsedView = (TextView) ListChecks.findViewByIdRecursive(2131363437, rootView);
            if (elapsedView == null) {
                break missingId;
            }

            id = 2131363504;
            TextView totalView = (TextView) ListChecks.findViewByIdRecursive(2131363504, rootView);
            if (totalView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null; the two Guidelines are left
            // out of the constructor call.
            return new WorkoutTimerBinding(startButton, progressBar, timeView, controlsLayout, previousButton, nextButton, rewindButton, forwardButton, elapsedView, totalView);
        }
        // getResourceName gives the full package:type/entry name of the saved id, which is
        // appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind never see a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
