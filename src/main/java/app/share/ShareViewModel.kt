/*
 * Runs the screen that opens a shared item. fetchSharedItem passes this view model and the token
 * to FetchShareItemCoroutine on the IO dispatcher. Observers read the results from the item and
 * message LiveData fields.
 */
package app.share

import android.app.Application
import analytics.EventTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events3.ViewEventsLiveData
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import com.gartedor.fitness.common.api.SharingServiceRepo
import com.gartedor.fitness.common.model.SharedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel(
    private val analytics: EventTracker,
    shareServiceRepo: SharingApiServiceRepo,
    application: Application
) : AndroidViewModel(application) {

    val shareServiceRepo: SharingServiceRepo = shareServiceRepo

    val sharedItemLiveData = MutableLiveData<SharedItem?>()
    val messageLiveData = ViewEventsLiveData<String>()

    /**
     * These public names point to the same objects as the two fields above, so a value set through
     * either name reaches the same observers.
     */
    val sharedItem: MutableLiveData<SharedItem?> = sharedItemLiveData
    val message: ViewEventsLiveData<String> = messageLiveData

    /** Fetches the shared payload of token off the main thread; the result or message is posted. */
    fun fetchSharedItem(token: String) {
        // viewModelScope cancels the fetch when the view model is cleared, and each call starts
        // its own separate fetch.
        viewModelScope.launch(Dispatchers.IO) { FetchShareItemCoroutine(this@ShareViewModel, token).fetchShareItem() }
    }
}
