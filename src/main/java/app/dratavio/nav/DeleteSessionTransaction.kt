package app.dratavio.nav

import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioViewModel
import io.realm.Realm

/**
 * Realm transaction for deleting the session together with its relationships.
 */
public class DeleteSessionTransaction(
    private val viewModel: PerformDrataVioViewModel,
) : Realm.Transaction {
    /**
     * Removes the view model's current session and its related objects in the same write. The
     * realm argument is not used.
     */
    override fun execute(realm: Realm) {
        viewModel.workoutSession.deleteFromRealmWithRelationships()
    }
}
