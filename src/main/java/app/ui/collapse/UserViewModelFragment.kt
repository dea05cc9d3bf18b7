/*
 * Gives screen fragments a UserViewModel scoped to the host activity, so fragments of one activity
 * share it. The instance comes from getUserViewModel on the first read of userViewModel and is
 * then cached, so replacing getUserViewModel has effect only before that read. Reading it before
 * the fragment is attached fails in requireActivity.
 */
package app.ui.collapse

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.ui.main.UserViewModel

abstract class UserViewModelFragment : BaseScreenFragment {
    var getUserViewModel: () -> UserViewModel = { createViewModelViaFragment() }

    val userViewModel: UserViewModel by lazy { getUserViewModel() }

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    private fun Fragment.createViewModelViaFragment(
    ): UserViewModel {
        return createViewModelLazy(
            viewModelClass = UserViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        ).value
    }

    companion object {
        /** The default getUserViewModel: the activity's shared UserViewModel. */
        @JvmStatic
        fun provideUserViewModel(fragment: UserViewModelFragment): UserViewModel =
            with(fragment) { fragment.createViewModelViaFragment() }
    }
}
