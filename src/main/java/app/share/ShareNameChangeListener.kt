/*
 * Writes an edited name back to the fragment's shared item: a workout's custom name or a plan's
 * name. Nothing changes when the item, its workout or plan is null, or the type is another.
 */
package app.share

import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment

class ShareNameChangeListener(private val fragment: ReceiveSharedFragment) : (String) -> Unit {
    override fun invoke(updateName: String) {
        val sharedItem = fragment.sharedItem
        when (sharedItem?.type) {
            ShareItemType.Workout -> {
                sharedItem.workout?.let {
                    it.customName = updateName
                }
            }
            ShareItemType.Plan -> {
                sharedItem.plan?.let {
                    it.name = updateName
                }
            }
            else -> {}
        }
    }
}
