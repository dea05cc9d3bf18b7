package app.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.collapse.UserViewModelFragment
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.common.api.SharingApiServiceRepo

/**
 * Builds the receive-shared screen's [ShareViewModel] from the fragment's shared UserViewModel (its
 * analytics and user), read when the view model is first created.
 */
class ShareViewModelFactory(private val fragment: UserViewModelFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userVm = fragment.userViewModel
        return ShareViewModel(userVm.analytics, SharingApiServiceRepo(userVm.user), MainApp.getInstance()) as T
    }
}
