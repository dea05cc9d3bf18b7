/*
 * Reports a page change on a line chart by sending OnLineChartPageChanged with the chart's type
 * and the new page index.
 */
package app.progress.charts;

import app.progress2.ProgressTabState;
import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeLambda implements Function1 {

    public final Function1 onChange;

    public final ProgressTabState.LineChart state;

    public ValueChangeLambda(ProgressTabState.LineChart lineChart, Function1 function1) {
        this.onChange = function1;
        this.state = lineChart;
    }

    @Override
    public final Object invoke(Object obj) {
        // The chart type is read from the stored LineChart on each call. The argument is cast to
        // Integer, so page 3 yields OnLineChartPageChanged(type, 3) and any other type throws
        // ClassCastException.
        this.onChange.invoke(new ProgressEvent.OnLineChartPageChanged(this.state.getChartType(), (Integer) obj));
        return Unit.INSTANCE;
    }
}
