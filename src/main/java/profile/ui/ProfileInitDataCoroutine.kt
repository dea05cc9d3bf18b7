/*
 * Builds the profile screen state from the result of betaProgrammeUseCase.isDarkTheme(), the
 * user's tier data, the tier content colours and the stored display name, then publishes it to the
 * view model's mutable state. The three fetches run once before the loop; only the display-name
 * lookup and the state snapshot repeat on a retry.
 */
package profile.ui

import com.gartedor.fitness.ui.profile.presentation.ProfileViewModel
import app.profile.ProfileState
import profile.ProfileUserContent
import profile.ProfileUserContent.LoyaltyStatus.OptedIn
import profile.UserLoyaltyTierDetail

suspend fun ProfileViewModel.initData() {
    val betaProgramme = betaProgrammeUseCase.isDarkTheme()
    val tierData = getUserTierData()
    val tierDetail = getTierContentById()
    var stateValue = this.mutableState.value
    // Rebuilds the content until the state flow accepts the new value.
    while (true) {
        // Missing stored details or a missing display name both yield an empty string.
        val fullName = getUserFullNameUseCase.userDetailStore.load()?.second?.displayName ?: ""
        val pointsBalance = tierData.activePoints
        // No upcoming tier gives an empty name.
        val nextMilestoneName = tierData.upcomingTierName ?: ""
        val currentTierIdText = tierData.currentTierId.toString()
        val currentMilestoneName = tierData.currentTierName
        val nextMilestoneDetail =
            UserLoyaltyTierDetail(currentTierIdText, currentMilestoneName, benefits = emptyList())
        val currentStatus = tierData.currentTierName
        val activeUntil = tierData.currentTierMaxPoints
        val status = OptedIn(
            pointsBalance,
            currentStatus,
            nextMilestoneName,
            activeUntil,
            nextMilestoneDetail
        )
        val profileUserData = ProfileUserContent(
            fullName,
            status,
            tierDetail.colours
        )
        val newState = ProfileState(betaProgramme, profileUserData)
        var expect = stateValue
        // compareAndSet succeeds only if the state still equals the snapshot read earlier. If
        // another writer replaced it in between, the call returns false and the loop tries again.
        if (this.mutableState.compareAndSet(expect, newState)) {
            break
        }
        // Re-reads the snapshot so the next compareAndSet compares against the value that is
        // current now.
        stateValue = this.mutableState.value
    }
    return
}
