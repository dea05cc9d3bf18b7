/*
 * Compose restart lambda that redraws a confirmation dialog by passing its captured texts,
 * callbacks and flag values straight to ConfirmDialogKt.showConfirmDialog. Each instance holds
 * everything that call needs, so the recompose scope can rerun it given only the composer.
 */
package app.ui.widgets2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final String neutralText;
    public final Function0 onPositive;
    public final Function0 onNegative;
    public final int changed;
    public final int defaultsFlags;

    public ScreenContentLambda(String message, String positiveText, String negativeText, String neutralText,
            Function0 onPositive, Function0 onNegative, int changed, int defaultsFlags) {
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is ORed into the captured mask before updateChangedFlags turns it into
        // the mask for the restarted call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ConfirmDialogKt.showConfirmDialog(message, positiveText, negativeText, neutralText, onPositive, onNegative, composer, updatedChanged, defaultsFlags);
        return Unit.INSTANCE;
    }
}
