/*
 * Two session actions, Start and Stop, in a closed sealed set.
 */
package workoutscreen

sealed class SessionAction {
    object Start : SessionAction()
    object Stop : SessionAction()
}
