/*
 * Closed set of profile actions; each is a stateless singleton, so a when over them can be
 * exhaustive.
 */
package profile2

sealed interface ProfileAction {
    data object ShowSettings : ProfileAction
    data object ShowRewards : ProfileAction
    data object ShowIntercomMessenger : ProfileAction
    data object ShowGartedorLabs : ProfileAction
    data object ShowLogOut : ProfileAction
    data object ShowLoyaltyOverview : ProfileAction
}
