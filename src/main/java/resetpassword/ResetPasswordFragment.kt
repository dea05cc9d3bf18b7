/*
 * Hosts the password-reset form: an email field, a toolbar and a Compose progress button whose
 * look follows the view model's state. Typing re-validates the email. Pressing either submit
 * control locks the field, moves the view model to Submitting and sends the request with a
 * ResetPasswordRequestCallback. Results come back through viewEvents and are handled by
 * ResetPasswordEventObserver, which needs binding to still be set.
 */
package resetpassword

import com.gartedor.fitness.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.binding.CoordinatorFormBinding
import extensions.afterTextChanged as onTextChanged
import app.ui.style.Dimens
import app.ui.style.ThemedContainer
import app.ui.widgets.ButtonState
import app.ui.widgets.ProgressButton
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ResetPasswordFragment : HiltBaseFragment() {

    var binding: CoordinatorFormBinding? = null
    internal val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoordinatorFormBinding.inflate(inflater, container, false)

        binding!!.composeView.setContent {
            ThemedContainer {
                // The button state is recomputed on every recomposition from the observed state.
                // Submitting gives IN_PROGRESS and Failure gives ENABLED. Anything else, including
                // the null before a first value arrives, gives DISABLED.
                val buttonState = remember { mutableStateOf(ButtonState.DISABLED) }
                val state = viewModel.viewState.observeAsState().value
                buttonState.value = if (state is ResetPasswordViewState.Submitting) {
                    ButtonState.IN_PROGRESS
                } else if (state is ResetPasswordViewState.Failure) {
                    ButtonState.ENABLED
                } else {
                    ButtonState.DISABLED
                }
                ProgressButton(
                    modifier = Modifier.padding(Dimens.largeGap.dp),
                    buttonState = buttonState.value,
                    text = stringResource(id = R.string.reset),
                ) {
                    resetPressed()
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Click listeners are detached so they stop referencing this fragment. The binding itself
        // is then cleared.
        binding!!.submitButton.setOnClickListener(null)
        binding!!.footer.toolbar.setNavigationOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so events arrive only while the view and
        // binding exist.
        viewModel.viewEvents.observe(viewLifecycleOwner, ResetPasswordEventObserver(this))

        binding!!.header.titleText.setText(R.string.password_reset_title)
        binding!!.header.subtitleText.setText(R.string.password_reset_description)

        // This listener is attached before the email argument is set below, so a prefilled address
        // is validated at once.
        binding!!.emailView.onTextChanged { emailText -> viewModel.validateEmail(emailText) }
        binding!!.submitButton.setOnClickListener {
            resetPressed()
        }
        binding!!.emailView.setText(arguments?.getString("email"))

        binding!!.footer.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding!!.footer.toolbar.setTitle(R.string.password_reset_title)
    }

    internal fun resetPressed() {
        // The text is trimmed, so surrounding spaces are not sent; an empty field sends an empty
        // string.
        val email = binding!!.emailView?.let { it.text.toString().trim() }.orEmpty()
        // The field stays locked until an error event re-enables it; success leaves it disabled.
        binding!!.emailView.isEnabled = false
        viewModel.setState(ResetPasswordViewState.Submitting)
        // The callback keeps the same email so its error path can check the address format.
        viewModel.passwordResetRepo.resetPassword(email, ResetPasswordRequestCallback(viewModel, email))
    }

    /**
     * The host activity must implement this; both reset fragments cast their activity to it.
     */
    internal interface Listener {
        fun onResetSuccess()
        fun openEmailApp()
    }

    companion object {
        const val STABLE = 0
    }
}
