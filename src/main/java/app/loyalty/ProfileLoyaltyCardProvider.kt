/*
 * Contract for building the profile screen's loyalty-card resources from a profile fragment.
 */
package app.loyalty

import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import profile.ProfileScreenResources

interface ProfileLoyaltyCardProvider {
    fun createLoyaltyCard(fragment: ProfileFragment): ProfileScreenResources
}
