/*
 * Starts onLoad in a new coroutine on viewModelScope, so this suspend function returns before
 * loading finishes.
 */
package progress.challenges

import androidx.lifecycle.viewModelScope
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import kotlinx.coroutines.launch

internal suspend fun ChallengesTabViewModel.challengesStateInit() {
    viewModelScope.launch {
        onLoad()
    }
}
