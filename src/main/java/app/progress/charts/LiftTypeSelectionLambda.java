/*
 * Receives a page index from a line chart. When the chart's type corresponds to a lift, it
 * forwards an OnLineChartLoadMore event with that lift and index.
 */
package app.progress.charts;

import app.progress.LiftType;
import app.progress2.ProgressTabState;
import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Maps the chart's type to a lift and requests more data for that lift.
public final class LiftTypeSelectionLambda implements Function1 {

    public final ProgressTabState.LineChart liftType;

    public final Function1 onEvent;

    public LiftTypeSelectionLambda(ProgressTabState.LineChart lineChart, Function1 function1) {
        this.liftType = lineChart;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LiftType liftType;
        // Unboxing means a null argument throws NullPointerException.
        int intValue = (Integer) obj;
        // The mapping relies on the declaration order of the chart type enum: ordinal 0 sends
        // nothing, 1 gives Squat, 2 Benchpress and 3 Deadlift, and any other ordinal throws
        // NoWhenBranchMatchedException. Reordering the enum changes which lift is requested.
        int ordinal = this.liftType.getChartType().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    liftType = LiftType.Deadlift;
                } else {
                    liftType = LiftType.Benchpress;
                }
            } else {
                liftType = LiftType.Squat;
            }
        } else {
            liftType = null;
        }
        // Example: index 4 on a chart whose type has ordinal 2 sends
        // OnLineChartLoadMore(Benchpress, 4).
        if (liftType != null) {
            this.onEvent.invoke(new ProgressEvent.OnLineChartLoadMore(liftType, intValue));
        }
        return Unit.INSTANCE;
    }
}
