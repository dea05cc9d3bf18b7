/*
 * Handles a tap on a creator row. It first records the tap, the screen and the creator name as
 * analytics user properties, then navigates to that author's screen, passing the id and the source
 * "creators".
 */
package app.creators

import androidx.navigation.fragment.findNavController
import app.di.ActionViewAuthor
import app.explore.adapter.AthleteAdapter

class CreatorClickHandler(private val fragment: CreatorsFragment) :
    AthleteAdapter.AthleteClickListener {
    override fun onAthleteClick(id: String, creatorName: String) {
        val attributes = linkedMapOf(
            "contentInteractionType" to "tap",
            "screenName" to "explore-creator",
            "creatorName" to creatorName
        )
        fragment.viewModel.analytics.setUserProperties(attributes)

        fragment.findNavController()
            .navigate(ActionViewAuthor(id, "creators"))
    }
}
