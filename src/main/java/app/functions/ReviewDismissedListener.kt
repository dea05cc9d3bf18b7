package app.functions

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Invokes the callback once the review flow has completed
 *
 * @param callback The callback function to be invoked after the review flow has finished
 */
internal class ReviewDismissedListener internal constructor(private val callback: () -> Unit) :
    OnCompleteListener<Void> {
    /**
     * Runs the callback whether the flow task succeeded or failed; the task result is never read.
     */
    override fun onComplete(task: Task<Void>) {
        callback()
    }
}
