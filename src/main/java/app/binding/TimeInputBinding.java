/*
 * Binds a TimeInputView root that holds an hours and a minutes NumberPicker, each preceded in
 * lookup order by a text view. The two text views must exist for binding to succeed but are not
 * kept. rootView and inputView hold the same TimeInputView, and getExerciseInputWeightContainer
 * returns it too.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.perform.view.TimeInputView;

import app.ui.main.ListChecks;

public final class TimeInputBinding {
    @NonNull
    public final TimeInputView rootView;

    @NonNull
    public final NumberPicker hoursPicker;

    @NonNull
    public final NumberPicker minutesPicker;

    @NonNull
    public final TimeInputView inputView;

    public TimeInputBinding(@NonNull TimeInputView rootView, @NonNull NumberPicker hoursPicker,
            @NonNull NumberPicker minutesPicker, @NonNull TimeInputView inputView) {
        this.rootView = rootView;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.inputView = inputView;
    }

    @NonNull
    public static TimeInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is hour text, hours picker, minute text, minutes picker; the first one
            // absent is the one reported.
            id = 2131362421;
            TextView hourTextView = (TextView) ListChecks.findViewByIdRecursive(2131362421, rootView);
            if (hourTextView == null) {
                break missingId;
            }

            id = 2131362422;
            NumberPicker hoursPicker = (NumberPicker) ListChecks.findViewByIdRecursive(2131362422, rootView);
            if (hoursPicker == null) {
                break missingId;
            }

            id = 2131362423;
            TextView minTextView = (TextView) ListChecks.findViewByIdRecursive(2131362423, rootView);
            if (minTextView == null) {
                break missingId;
            }

            id = 2131362424;
            NumberPicker minutesPicker = (NumberPicker) ListChecks.findViewByIdRecursive(2131362424, rootView);
            if (minutesPicker == null) {
                break missingId;
            }

            // Both this cast and the one in the constructor call yield the same object, so
            // rootView and inputView are always the same reference.
            TimeInputView inputView = (TimeInputView) rootView;

            return new TimeInputBinding((TimeInputView) rootView,
                    hoursPicker, minutesPicker, inputView);
        }
        // Reached only through a break; id then holds the id of the view that was just searched
        // for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The bottom sheet names the time input after its container in the exercise input row. */
    @NonNull
    public TimeInputView getExerciseInputWeightContainer() {
        // Same object as rootView and inputView.
        return inputView;
    }
}
