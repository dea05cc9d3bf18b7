package app.share

import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import jn.a0_2
import jn.g_2
import jn.p0_2

/**
 * Launches the shared-item realm job for the title item with the helper's realm state.
 */
class ReceiveSharedTitleCoroutine(
    val fragment: ReceiveSharedFragment,
) {

    suspend fun execute() {
        val helper = fragment.helper
        // The realm config is read once here and handed to the job.
        val config = helper.realm.c
        g_2.c(p0_2.a, a0_2.d, null, ShareRealmJob(helper, config, null), 2)
    }
}
