/*
 * Listener contract with one hook for being shown and one for being dismissed.
 */
package app.callbacks4

interface WorkoutCallbacks {

    fun onShown()

    fun onDismissed()
}
