/*
 * A callable that holds a fragment and a kind code. Kind 0, which the secondary constructor
 * selects, runs the share helper's transaction asynchronously on its realm. Any other kind
 * navigates from the settings fragment.
 */
package app.share

import androidx.navigation.fragment.findNavController
import app.callback.ResultCallback as RealmCallbackWrapper
import app.ui.collapse.UserViewModelFragment as UserViewModelFragment2
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew

class FragmentNavigationFunction(
    val target: UserViewModelFragment2,
    val kind: Int,
) : () -> Unit {
    /** The confirm-import action of the share screen (kind 0). */
    constructor(fragment: ReceiveSharedFragment) : this(fragment, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as ReceiveSharedFragment
                val helper = fragment.helper
                // When the transaction finishes, MultiCaseCallback with kind 0 handles it for the
                // fragment.
                val completion = MultiCaseCallback(0, fragment)
                // The last argument is null, so no separate error callback is given.
                helper.realm.executeTransactionAsync(helper.createTransaction(), RealmCallbackWrapper(completion), null)
            }
            else -> (target as SettingsFragmentNew).findNavController().navigate(2131362919, null, null)
        }
    }
}
