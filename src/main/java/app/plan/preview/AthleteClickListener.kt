/*
 * Handles a tap on the plan's author card: it opens the author screen for that author, then
 * reports the tap to the plan preview view model.
 */
package app.plan.preview

import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.ActionViewAuthor
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment

class AthleteClickListener(
    private val fragment: PlanPreviewFragment,
    private val author: AuthorImageDataModel,
    private val planName: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val authorFragment = fragment.findNavController()
        // The author's id selects the profile to open; the second argument is the fixed string
        // "workout".
        val navDirections = ActionViewAuthor(author.id,
            "workout")
        authorFragment.navigate(navDirections)
        // The tap is reported with the author's name and the plan name that
        // PlanPreviewStateObserver passed in.
        fragment.viewModel.tapAuthorCard(author.name,planName)
    }
}
