/*
 * Shows the password-reset confirmation screen. Its primary button goes back, and its secondary
 * button asks the host activity to open an email app. The backToLogin flag survives recreation
 * through the saved state bundle. When the flag is set, the email app is opened as soon as the
 * view is created.
 */
package resetpassword

import com.gartedor.fitness.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ScrollButtonsBinding

internal class ResetPasswordCompleteFragment : Fragment() {
    private var binding: ScrollButtonsBinding? = null
    var backToLogin: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollButtonsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("backToLogin", backToLogin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is restored before the check below, so a recreated fragment repeats the
        // email-app jump if the flag was set.
        if (savedInstanceState != null) {
            backToLogin = savedInstanceState.getBoolean("backToLogin", false)
        }

        binding!!.header.titleText.setText(R.string.password_reset_title)
        binding!!.header.subtitleText.setText(R.string.password_reset_description)

        binding!!.primaryButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding!!.secondaryButton.setOnClickListener {
            navigateToEmailApp()
        }

        if (backToLogin) {
            navigateToEmailApp()
        }
    }

    fun navigateToEmailApp() {
        // This is skipped once state is saved. The host activity must implement Listener, or the
        // cast throws.
        if (!isStateSaved) {
            (activity as ResetPasswordFragment.Listener?)?.openEmailApp()
        }
    }
}
