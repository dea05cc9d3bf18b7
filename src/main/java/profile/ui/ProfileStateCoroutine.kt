package profile.ui

import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.ui.profile.presentation.ProfileViewModel
import kotlinx.coroutines.launch

// Loads the profile data in the view model's scope.
suspend fun ProfileViewModel.startProfileState() {
    // Returns without waiting for initData. Clearing the view model cancels the load.
    viewModelScope.launch {
        initData()
    }
}
