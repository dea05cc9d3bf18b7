package app.share

import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Launches the shared-item realm job for the title item with the helper's realm state.
 */
class ReceiveSharedTitleCoroutine(
    val fragment: ReceiveSharedFragment,
) {

    suspend fun execute() {
        val helper = fragment.helper
        // The realm config is read once here and handed to the job.
        val config = helper.realm.configuration
        GlobalScope.launch(Dispatchers.IO) { CheckForConflictsContinuation(helper, config).checkForConflicts() }
    }
}
