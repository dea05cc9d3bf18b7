/*
 * Declares a suspending source of the current bottom sheet state.
 */
package trainworkout.progress

import trainworkout.model.BottomSheetState

interface BottomSheetStateRepository {
    suspend fun getBottomSheetState(): BottomSheetState
}
