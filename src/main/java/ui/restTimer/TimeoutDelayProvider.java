/*
 * Produces a delay through TextFormatter.toDuration. The shared state is read on every invoke, so
 * a change to EndEarly applies from the next call.
 */
package ui.restTimer;

import androidx.compose.runtime.MutableState;

import app.restTimer.RestTimerState;

import app.text.TextFormatter;

import kotlin.jvm.functions.Function0;

// Zero when the timer was ended early, otherwise the rest duration plus 700.
public final class TimeoutDelayProvider implements Function0 {
    public final /* synthetic */ RestTimerState $config;
    public final /* synthetic */ MutableState $stateHolder;

    public TimeoutDelayProvider(RestTimerState restTimerState, MutableState resetState) {
        $config = restTimerState;
        $stateHolder = resetState;
    }

    @Override
    public final Object invoke() {
        // For example, a duration of 3000 gives toDuration(3700).
        return $stateHolder.getValue() == Plan.EndEarly ? TextFormatter.toDuration(0L) : TextFormatter.toDuration(this.$config.duration + 700L);
    }
}
