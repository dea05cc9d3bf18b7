/*
 * Replays TrainBottomSheetContentKt.GSTrainBottomSheetContent with fifteen stored values: two
 * booleans, the train state, the menu option and train view models, and ten callbacks. The untyped
 * invoke unboxes its int and delegates to the typed overload. That overload builds two flags words
 * and passes everything to the composable in constructor order.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.gartedor.train.viewmodels.TrainMenuOptionViewModel;
import com.gartedor.train.viewmodels.TrainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.gartedor.train.states.TrainState;

public final class TrainMenuRenderer implements Function2 {
    public final boolean content;
    public final Function0 content_2;
    public final TrainState label;
    public final Function0 size;
    public final Function0 spec;
    public final Function0 style;
    public final TrainViewModel style_2;
    public final Function0 variant;
    public final Function0 view;
    public final Function0 view_2;
    public final TrainMenuOptionViewModel modifier;
    public final Function0 style_3;
    public final Function0 size_2;
    public final boolean this_GSTrainBottomSheet;
    public final Function0 state;
    public final int modifier_2;
    public final int modifier_3;

    /**
     * The constructor order is the call order, but the fields are declared in a different order.
     * When changing the call, match arguments by their position in the constructor.
     */
    public TrainMenuRenderer(boolean content, TrainState label, Function0 size, Function0 spec, Function0 style, TrainMenuOptionViewModel modifier, TrainViewModel style_2, Function0 variant, Function0 content_2, Function0 style_3, Function0 view, Function0 view_2, Function0 size_2, boolean this_GSTrainBottomSheet, Function0 state, int modifier_2, int modifier_3) {
        this.content = content;
        this.label = label;
        this.size = size;
        this.spec = spec;
        this.style = style;
        this.modifier = modifier;
        this.style_2 = style_2;
        this.variant = variant;
        this.content_2 = content_2;
        this.style_3 = style_3;
        this.view = view;
        this.view_2 = view_2;
        this.size_2 = size_2;
        this.this_GSTrainBottomSheet = this_GSTrainBottomSheet;
        this.state = state;
        this.modifier_2 = modifier_2;
        this.modifier_3 = modifier_3;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // A second argument that is not an Integer fails the cast here, before anything is drawn.
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only the first flags word gets bit 0 forced, so 4 becomes 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.modifier_2);
        // modifier_3 goes into updateChangedFlags without ORing, so a stored 4 enters as 4. The
        // changed argument is never read.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.modifier_3);
        TrainBottomSheetContentKt.GSTrainBottomSheetContent(this.content, this.label, this.size, this.spec, this.style, this.modifier, this.style_2, this.variant, this.content_2, this.style_3, this.view, this.view_2, this.size_2, this.this_GSTrainBottomSheet, this.state, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
    }
}
