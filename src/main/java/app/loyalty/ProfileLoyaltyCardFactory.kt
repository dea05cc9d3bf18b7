package app.loyalty

import app.workout2.ContentStringProvider
import app.workout2.ErrorStringProvider
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile.ProfileScreenResources

class ProfileLoyaltyCardFactory : ProfileLoyaltyCardProvider {
    override fun createLoyaltyCard(fragment: ProfileFragment): ProfileScreenResources {
        return ProfileScreenResources(
            titleText = fragment.getString(R.string.profile_xp_title),
            pointsText = ContentStringProvider(1, fragment),
            pointsSummaryText = ErrorStringProvider(1, fragment),
            viewDetailsText = fragment.getString(R.string.common_history_title)
        )
    }
}
