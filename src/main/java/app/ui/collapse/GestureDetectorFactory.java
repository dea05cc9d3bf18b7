/*
 * Function0 that builds a GestureDetector on the stored context, with callbacks from a new inner
 * GestureListener of the given SwipeTouchListener.
 */
package app.ui.collapse;

import android.content.Context;
import android.view.GestureDetector;

import kotlin.jvm.functions.Function0;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public final class GestureDetectorFactory implements Function0 {
    public final SwipeTouchListener touchListener;
    public final Context context;

    /**
     * Takes the Hilt fragment context wrapper and stores it as a plain Context.
     */
    public GestureDetectorFactory(FragmentContextWrapper context, SwipeTouchListener touchListener) {
        this.touchListener = touchListener;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Creating the inner class binds the listener to this touch listener; each invoke makes a
        // new listener and a new detector.
        SwipeTouchListener.GestureListener listener = this.touchListener.new GestureListener();
        return new GestureDetector(this.context, listener);
    }
}
