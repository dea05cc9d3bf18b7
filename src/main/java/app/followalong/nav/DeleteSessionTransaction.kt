package app.followalong.nav

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel
import io.realm.Realm

/**
 * Realm transaction for deleting the session together with its relationships.
 */
public class DeleteSessionTransaction(
    private val viewModel: PerformFollowAlongViewModel,
) : Realm.Transaction {
    /**
     * Removes the view model's current session and its related objects in the same write. The
     * realm argument is not used.
     */
    override fun execute(realm: Realm) {
        viewModel.workoutSession.deleteFromRealmWithRelationships()
    }
}
