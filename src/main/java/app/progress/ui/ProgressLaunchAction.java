/*
 * No-argument callback that starts a coroutine in the captured scope to run a
 * ProgressScreenCollector built from the tracking callback and index. It returns Unit as soon as
 * the launch is made, without waiting for the collector to finish.
 */
package app.progress.ui;

import tracking.DefaultTrackingWorkoutCallback;
import tracking.TrackingWorkoutCallback;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final TrackingWorkoutCallback state;
    public final int index;

    public ProgressLaunchAction(CoroutineScope scope, DefaultTrackingWorkoutCallback state, int index) {
        this.scope = scope;
        this.state = state;
        this.index = index;
    }

    public final Object invoke() {
        // A new collector is created on each call, so every launch runs its own instance with the
        // same callback and index.
        ProgressScreenCollector data = new ProgressScreenCollector(state, index, null);
        BuildersKt.launch(this.scope, null, null, data, 3);
        return Unit.INSTANCE;
    }
}
