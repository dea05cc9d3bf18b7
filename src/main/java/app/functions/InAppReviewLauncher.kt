package app.functions

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.play.core.review.ReviewManagerFactory

/**
 * In app Review component
 *
 */
object InAppReviewLauncher {

    /**
     * Launch in-app review. This function wraps the Google In App Review API.
     *
     * @param activity The activity that hosts the in-app review flow
     * @param reviewDismissedCallback The callback function to be invoked after the review flow has finished
     */
     fun launch(
        activity : FragmentActivity,
        reviewDismissedCallback: () -> Unit = {},
    ) {
        // Falls back to the activity itself if applicationContext is null.
        val app: Context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(app)

        // The request completes asynchronously; ReviewFlowCompleteListener then launches the flow
        // on this activity.
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener(ReviewFlowCompleteListener(manager, activity, reviewDismissedCallback))
    }
}
