/*
 * A callable whose result depends on its kind code. Kind 0 runs the share helper's realm
 * transaction and hands completion to SharedItemsCompletion. Kind 1 returns an
 * OnboardingSuccessState built from a repository read. Kind 2 pops the back stack. Any other kind
 * finishes loyalty onboarding. The return type is Any, so kind 1 can return a state while the
 * other kinds return Unit.
 */
package app.share

import androidx.compose.ui.platform.ComposeView
import app.onboarding2.OnboardingSuccessState
import app.callback.ResultCallback as RealmCallbackWrapper
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.onboarding.viewmodels.OnboardingSuccessViewModel
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import androidx.navigation.findNavController

class MultiCaseFunction(
    val kind: Int,
    val target: Any,
) : () -> Any {
    /** The confirm-discard action of the share screen (kind 0). */
    constructor(fragment: ReceiveSharedFragment) : this(0, fragment)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as ReceiveSharedFragment
            val helper = fragment.helper
            val completion = SharedItemsCompletion(fragment)
            helper.realm.executeTransactionAsync(helper.createTransaction(), RealmCallbackWrapper(completion), null)
            Unit
        }
        1 -> {
            val model = target as OnboardingSuccessViewModel
            // The repository is read on every call, so each invoke builds a fresh state.
            OnboardingSuccessState(model.repository.read())
        }
        2 -> {
            (target as ComposeView).findNavController().popBackStack()
            Unit
        }
        else -> {
            val model = target as LoyaltyOnboardingViewModel
            // The model is marked onboarded before finish is called.
            model.markOnboarded()
            model.finish()
            Unit
        }
    }
}
