/*
 * Binds a control bar laid out against two guidelines: a pin ImageButton, a date TextView, undo,
 * history, more and menu ImageButtons, and a duration TextView under a ConstraintLayout root. bind
 * checks each id in a fixed order through ListChecks.findViewByIdRecursive, and the first one that
 * comes back null ends the walk with a NullPointerException naming it. getNextButton and
 * getPreviousButton expose two of these buttons under the names their callers use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class GuidelineButtonsBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton pinButton;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageButton undoButton;

    @NonNull
    public final ImageButton historyButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView durationView;

    /** The button that moves on to the next exercise. */
    @NonNull
    public ImageButton getNextButton() {
        // The same object as the historyButton field.
        return historyButton;
    }

    /** The button that goes back to the previous exercise. */
    @NonNull
    public ImageButton getPreviousButton() {
        // The same object as the pinButton field.
        return pinButton;
    }

    /**
     * All seven children are ImageButtons or TextViews, so a swapped argument still compiles; keep
     * this order, which bind follows as well.
     */
    public GuidelineButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton pinButton, @NonNull TextView dateView,
            @NonNull ImageButton undoButton, @NonNull ImageButton historyButton,
            @NonNull ImageButton moreButton, @NonNull ImageButton menuButton,
            @NonNull TextView durationView) {
        this.rootLayout = rootLayout;
        this.pinButton = pinButton;
        this.dateView = dateView;
        this.undoButton = undoButton;
        this.historyButton = historyButton;
        this.moreButton = moreButton;
        this.menuButton = menuButton;
        this.durationView = durationView;
    }

    @NonNull
    public static GuidelineButtonsBinding bind(@NonNull View rootView) {
        // id tracks the id being looked up, so falling out of the nested ifs names the missing
        // view; for example, with both guidelines, pin_button and date_view found but undo_button
        // null, the message names undo_button.
        int id;
        id = R.id.top_guideline;
        Guideline topGuideline = (Guideline) ListChecks.findViewByIdRecursive(R.id.top_guideline, rootView);
        // Both guidelines are required before any button is looked up, so a layout without them
        // always throws here, naming top_guideline or bottom_guideline.
        if (topGuideline != null) {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = (Guideline) ListChecks.findViewByIdRecursive(R.id.bottom_guideline, rootView);
            if (bottomGuideline != null) {
                // Cast only once both guidelines are found; a root that is not a ConstraintLayout
                // then throws ClassCastException instead of the missing-view error.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.pin_button;
                ImageButton pinButton = (ImageButton) ListChecks.findViewByIdRecursive(R.id.pin_button, rootView);
                if (pinButton != null) {
                    id = R.id.date_view;
                    TextView dateView = (TextView) ListChecks.findViewByIdRecursive(R.id.date_view, rootView);
                    if (dateView != null) {
                        id = R.id.undo_button;
                        ImageButton undoButton = (ImageButton) ListChecks.findViewByIdRecursive(R.id.undo_button, rootView);
                        if (undoButton != null) {
                            id = R.id.history_button;
                            ImageButton historyButton = (ImageButton) ListChecks.findViewByIdRecursive(R.id.history_button, rootView);
                            if (historyButton != null) {
                                id = R.id.more_button;
                                ImageButton moreButton = (ImageButton) ListChecks.findViewByIdRecursive(R.id.more_button, rootView);
                                if (moreButton != null) {
                                    id = R.id.menu_button;
                                    ImageButton menuButton = (ImageButton) ListChecks.findViewByIdRecursive(R.id.menu_button, rootView);
                                    if (menuButton != null) {
                                        id = R.id.duration_view;
                                        TextView durationView = (TextView) ListChecks.findViewByIdRecursive(R.id.duration_view, rootView);
                                        if (durationView != null) {
                                            // Reached only when all nine lookups have succeeded.
                                            return new GuidelineButtonsBinding(rootLayout, pinButton, dateView, undoButton, historyButton, moreButton, menuButton, durationView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
