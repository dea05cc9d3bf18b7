package app.progress.ui;

import composition.ComposeState;
import composition.MutableState;

import kotlin.jvm.functions.Function0;

import progress.state.ProgressScreenState;

public final class ChallengesCountFunction implements Function0 {
    public final ComposeState state;

    public ChallengesCountFunction(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        ProgressScreenState progressScreenState = (ProgressScreenState) state.getValue();
        // Reads the state on every call, so the count tracks the current tabs list.
        return progressScreenState.tabs.size();
    }
}
