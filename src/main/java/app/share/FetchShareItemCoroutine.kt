/*
 * Asks the share repository for the payload with the given id and reports the result through the
 * view model's LiveData. A success value goes to the shared-item stream, while failures post a
 * message for the user. postValue is used, so this can run off the main thread.
 */
package app.share

import androidx.lifecycle.MutableLiveData
import app.weight.AppSettingsHolder
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.common.api.TaskResult

class FetchShareItemCoroutine(
    val viewModel: ShareViewModel,
    val payloadId: String,
) {
    suspend fun fetchShareItem() {
        when (val result = viewModel.shareServiceRepo.fetchShareablePayload(payloadId)) {
            is TaskResult.Success -> {
                (viewModel.sharedItemLiveData as MutableLiveData<Any?>).postValue(result.value)
            }

            is TaskResult.Error -> {
                // Service errors are logged first; a missing message is written as the text
                // "null", because toString is called on a nullable value.
                AppSettingsHolder.lazyInstance.value.displayStore.logErrorMessage(
                    "[Sharing API] fetch shareable payload request error",
                    result.message.toString()
                )
                // Shows the server's message when there is one, and otherwise the same fallback
                // string that network errors use.
                viewModel.messageLiveData.postValue(
                    if (result.message == null) {
                        viewModel.getApplication<MainApp>().getString(2132017703)
                    } else {
                        result.message
                    }
                )
            }

            is TaskResult.NetworkError -> {
                // Network failures are not logged and always show the fallback string.
                viewModel.messageLiveData.postValue(viewModel.getApplication<MainApp>().getString(2132017703))
            }
        }
    }
}
