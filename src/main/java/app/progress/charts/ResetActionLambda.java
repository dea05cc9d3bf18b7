/*
 * Sends an OnSwipeBack event for the captured line chart's type each time it is invoked.
 */
package app.progress.charts;

import app.progress2.ProgressTabState;
import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetActionLambda implements Function0 {

    public final Function1 onClick;

    public final ProgressTabState.LineChart state;

    public ResetActionLambda(ProgressTabState.LineChart lineChart, Function1 function1) {
        this.onClick = function1;
        this.state = lineChart;
    }

    @Override
    public final Object invoke() {
        // getChartType is read at call time rather than at construction, so the event carries
        // whatever type the stored LineChart reports when the action fires.
        this.onClick.invoke(new ProgressEvent.OnSwipeBack(this.state.getChartType()));
        return Unit.INSTANCE;
    }
}
