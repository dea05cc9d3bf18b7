/*
 * Replays the progress fragment's renderScreen with a captured e_2 modifier and boolean, passing
 * on the composer it receives. It returns Unit each time.
 */
package progress.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressModifierLambda implements Function2 {
    public final GS66ProgressFragment fragment;
    public final androidx.compose.ui.e_2 modifier;
    /**
     * Passed as renderScreen's second argument; it is stored as given and never changed.
     */
    public final boolean uiState;
    public final int changedFlags;

    public ProgressModifierLambda(GS66ProgressFragment fragment, androidx.compose.ui.e_2 modifier, boolean uiState, int changedFlags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    /**
     * The composer is cast to Composer and the second argument is unused. changedFlags is passed with
     * bit 0 set, so 0 becomes 1.
     */
    public Object invoke(Object composer, Object changed) {
        float dimension = GS66ProgressFragment.DIMENSION;
        // The modifier and flag are the same on every call, so repeated invocations render
        // identical inputs.
        this.fragment.renderScreen(this.modifier, this.uiState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
