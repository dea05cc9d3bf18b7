/*
 * Compose restart lambda for the progress screen's content. It keeps the screen, progress-tab and
 * challenges-tab view models together with the flags captured from the first call. Each invoke
 * takes the Composer from its first argument and calls ProgressScreenKt.ProgressScreenContent
 * again with them. The second argument is unboxed but unused, and the flags are passed on with
 * their lowest bit set.
 */
package app.progress.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.progress.presentation.ProgressScreenViewModel;
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel;
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressTabsContent implements Function2 {
    public final ProgressScreenViewModel viewModel;
    public final ProgressTabViewModel progressTabViewModel;
    public final ChallengesTabViewModel challengesTabViewModel;
    /**
     * The change flags from the original call; they stay the same across restarts.
     */
    public final int flags;

    public ProgressTabsContent(ProgressScreenViewModel viewModel, ProgressTabViewModel progressTabViewModel, ChallengesTabViewModel challengesTabViewModel, int flags) {
        this.viewModel = viewModel;
        this.progressTabViewModel = progressTabViewModel;
        this.challengesTabViewModel = challengesTabViewModel;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        ProgressScreenKt.ProgressScreenContent(viewModel, progressTabViewModel, challengesTabViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
