/*
 * A no-argument callback that passes WorkoutType2.CheckList to the stored onSelected function
 * every time it is invoked, then returns Unit like any Kotlin lambda.
 */
package train.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import workout.WorkoutType2;

public final class CheckListAction implements Function0 {
    public final Function1 onSelected;

    public CheckListAction(Function1 onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        WorkoutType2 type = WorkoutType2.CheckList;
        onSelected.invoke(type);
        return Unit.INSTANCE;
    }
}
