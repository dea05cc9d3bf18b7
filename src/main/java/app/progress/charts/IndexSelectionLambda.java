/*
 * Turns a selected index from the activity chart into an OnActivityChartLoadMore event for the
 * given handler.
 */
package app.progress.charts;

import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectionLambda implements Function1 {

    public final Function1 onSelect;

    public IndexSelectionLambda(Function1 function1) {
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Integer, so any other type throws ClassCastException.
        this.onSelect.invoke(new ProgressEvent.OnActivityChartLoadMore((Integer) obj));
        return Unit.INSTANCE;
    }
}
