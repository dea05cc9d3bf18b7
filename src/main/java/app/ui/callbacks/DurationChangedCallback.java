/*
 * A Function1 chosen by type code. With 0 it applies a duration in seconds to a time set row.
 * Otherwise it hands an ImageView target and a Drawable to WallpaperLoader.b and returns its
 * result.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView;
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationChangedCallback implements Function1 {
    public final int type;
    public final Object target;

    public DurationChangedCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ExerciseSetTargetsEditorView.TimeSetRow row = (ExerciseSetTargetsEditorView.TimeSetRow) obj2;
                Integer it = (Integer) obj;
                // The row's stored seconds, its short text and its change callback are all
                // updated, so the three stay in step. For 90 seconds, the target carries 90.0 in
                // its third field and null in the first two.
                row.setSeconds(it);
                row.getDurationInput().setText(WorkoutSummaryFormatter.INSTANCE.durationShort(it.intValue()));
                row.getOnTargetChanged().invoke(new ExerciseSetTargetsEditorView.StepSetTarget(null, null, Double.valueOf(it.intValue())));
                return Unit.INSTANCE;
            default:
                return WallpaperLoader.b((ImageView) obj2, (Drawable) obj);
        }
    }
}
