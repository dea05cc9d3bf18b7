/*
 * Builds profile loyalty-card resources: the titles resolve once through getString, while the two
 * XP texts stay lambdas evaluated per call.
 */
package app.loyalty

import app.workout2.ContentStringProvider
import app.workout2.ErrorStringProvider
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile.ProfileScreenResources

class ProfileLoyaltyCardFactory : ProfileLoyaltyCardProvider {
    override fun createLoyaltyCard(fragment: ProfileFragment): ProfileScreenResources {
        // Each XP lambda builds a fresh kind-1 provider over the fragment on every call and casts
        // its result to String.
        return ProfileScreenResources(
            xpText = fragment.getString(R.string.profile_xp_title),
            xpValueText = { ContentStringProvider(1, fragment)(it) as String },
            xpToGoText = { ErrorStringProvider(1, fragment)(it) as String },
            pointsHistoryTitle = fragment.getString(R.string.common_history_title)
        )
    }
}
