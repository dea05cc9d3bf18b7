/*
 * Runs one of three hand-offs chosen by type, casting instance and param to the types that branch
 * expects. Type 0 settles a constraint-tracking worker's future, type 1 gives an explanation view
 * to a plan model, and every other type passes a view to an overlay presenter.
 */
package app.worker

import android.view.View
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import explanation.ExplanationView
import io.intercom.android.sdk.overlay.OverlayPresenter
import plan.PlanDataModel
import search.SortedSearchUtils

/**
 * A unified [Runnable] that consolidates multiple dispatching tasks into a single class.
 * It acts as a "switch" to select and execute the correct logic based on [type].
 */
class DispatchRunnable(
    val type: Int,
    val instance: Any?,
    val param: Any?
) : Runnable {
    /**
     * Callers must pair type with a matching instance and param, or the casts throw
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                val worker = instance as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val innerFuture = param as ListenableFuture<ListenableWorker.Result>
                // Holding the worker's lock keeps the constraint check and the future update
                // together as one step.
                synchronized(worker.lock) {
                    // With constraints unmet the outer future resolves to Retry; otherwise it
                    // follows the inner future's result.
                    if (worker.areConstraintsUnmet) {
                        val future = worker.future
                        // Reading WorkerTags.index forces WorkerTags to initialize, which runs its
                        // tag computation once.
                        val tag = WorkerTags.index
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            1 -> {
                val holder = instance as PlanDataModel.Holder
                val explanationView = param as ExplanationView

                // Synchronize on the view instance before handing it over
                synchronized(explanationView) {}
                val planDataModel = holder.planDataModel
                val value = SortedSearchUtils.value
                // The view is handed to the holder's plan model after the lock on it is taken and
                // released.
                planDataModel.setExplanation(explanationView)
            }
            else -> {
                val presenter = instance as OverlayPresenter;
                val clipsPlayerView = param as View;
                // Passes the presenter and view to OverlayPresenter's static handler.
                OverlayPresenter.handleOverlayView(presenter, clipsPlayerView)
            }
        }
    }
}
