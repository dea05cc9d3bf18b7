/*
 * Handles the outcome of a review-flow request. On success it launches the review flow on the
 * stored activity and leaves the callback to a ReviewDismissedListener; on any failure it calls
 * the callback at once.
 */
package app.functions

import android.app.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class ReviewFlowCompleteListener internal constructor(
    private val manager: ReviewManager,
    private val activity : Activity,
    private val callback: () -> Unit
) :
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // task.result is read only after isSuccessful is checked, because reading the result of a
        // failed Task throws.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // The callback fires when the launched flow completes. On a failed request it is
            // invoked directly.
            flow.addOnCompleteListener(ReviewDismissedListener(callback))

        } else if (task.exception is ReviewException) {
            val errorCode = (task.exception as ReviewException).errorCode
            // Both failure branches call the callback, so the caller hears back whatever the kind
            // of failure.
            callback()
        } else {
            callback()
        }
    }
}
