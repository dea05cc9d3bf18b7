/*
 * Returns the number of tabs in the ProgressScreenState currently held by the Compose state, read
 * fresh on each call.
 */
package app.progress.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import progress.state.ProgressScreenState;

public final class ChallengesCountFunction implements Function0 {
    public final State state;

    public ChallengesCountFunction(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        // The state must hold a non-null ProgressScreenState, because the cast and the getTabs
        // call have no fallback.
        ProgressScreenState progressScreenState = (ProgressScreenState) state.getValue();
        return progressScreenState.getTabs().size();
    }
}
