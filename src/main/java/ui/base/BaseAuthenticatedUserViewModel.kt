package ui.base

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import app.remotedb.RealmManager
import app.remotedb.RealmSyncListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A view model that monitors changes to the user database that are associated with this user
 */

abstract class BaseAuthenticatedUserViewModel(
    val databaseRepo: RealmManager,
    val analytics: EventTracker
) : ViewModel(), RealmSyncListener {

    init {
            GlobalScope.launch(Dispatchers.Main) {
                databaseRepo.addSyncListener(this@BaseAuthenticatedUserViewModel)
            }
    }

    override fun onCleared() {
        super.onCleared()
        databaseRepo.removeSyncListener(this)
    }

    /**
     * Called when a change to the current database that the user is assoicated with triggers
     */
    override fun onDatabaseUserChanged() {
        reloadData()
    }

    /**
     * Reload data in this view model when data changes
     */
    open fun reloadData() {

    }
}
