/*
 * Shows the email and password form through view binding and hosts the Compose login button in
 * that layout. Text, focus and editor-action listeners pass the fragment to helper classes, while
 * the view model's state and events are observed for the life of the view. A button press reads
 * both fields and hands them to the view model, whose results come back through the events
 * observer. A layout helper exists only between onStart and onStop and posts a scroll-restore task
 * when its callback reports true.
 */
package com.gartedor.fitness.ui.authentication.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.login.DispatchingCallback as EmailChangedCallback
import app.login.EmailSubmitClickListener
import app.login.HiltBaseFragment
import app.login.LoginEditorActionListener
import app.login.LoginErrorObserver
import app.login.LoginFocusListener
import app.login.LoginResultHandler
import app.login.ScrollRestoreTask
import app.login.LoginSubmitCallback as PasswordChangedCallback
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import app.binding.ComposeScreenBinding
import helpers.AccountLayoutHelper as CollapseHelper
import com.gartedor.fitness.R
import extensions.afterTextChanged
import app.ui.style.ThemedContainer

class LoginFragment : HiltBaseFragment() {

  /**
   * Implemented by the host activity, which onAttach picks up from the context.
   */
  interface LoginFragmentListener {
    fun openLogin(email: String)
  }

  val viewModel: LoginViewModel by viewModels()

  // Only valid between onCreateView and onDestroyView
  private var _binding: ComposeScreenBinding? = null
  /**
   * Throws outside the view's lifetime, so every caller must run while the view exists.
   */
  internal val binding get() = _binding!!

  /**
   * Stays null when the host does not implement the interface.
   */
  internal var listener: LoginFragmentListener? = null

  /**
   * Reads the fields at click time, so it relies on the binding still being set.
   */
  fun submitCredentials() {
    val emailText = binding.email.text.toString()
    val passwordText = binding.password.text.toString()

    viewModel.login(emailText, passwordText)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // as? yields null instead of throwing when the host lacks the interface.
    listener = context as? LoginFragmentListener
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Not attached to the container here; the fragment manager adds the returned root itself.
    _binding = ComposeScreenBinding.inflate(inflater, container, false)
    binding.headerBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    binding.headerBinding.toolbar.setTitle(R.string.login)

    val email = binding.email
    val password = binding.password

    binding.email.afterTextChanged(EmailChangedCallback(0, this))

    binding.email.onFocusChangeListener = LoginFocusListener(this)

    binding.password.afterTextChanged(PasswordChangedCallback(this, email, password))

    binding.password.setOnEditorActionListener(LoginEditorActionListener(this))

    // Both observers are bound to the view lifecycle, so they stop before onDestroyView clears the
    // binding they were built from.
    viewModel.state.observe(viewLifecycleOwner, LoginErrorObserver(this, email, password))

    viewModel.events.observe(viewLifecycleOwner, LoginResultHandler(this))

    binding.messageText.setOnClickListener(EmailSubmitClickListener(this))

    (arguments?.getString("email"))?.let(email::setText)

    binding.closeButton.setOnClickListener {
      // Selected shows the password as plain text; the cursor goes back to the end.
      binding.closeButton.isSelected = !binding.closeButton.isSelected
      binding.password.transformationMethod = if (binding.closeButton.isSelected)
        HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
      binding.password.setSelection(binding.password.text.toString().length)
    }

    // LoginContent is an extension on this fragment, so the button reads this fragment's viewModel
    // and calls its submitCredentials.
    binding.composeView.setContent {
      ThemedContainer { LoginContent() }
    }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references the fragment would otherwise keep past its view.
    _binding = null
  }

  override fun onStart() {
    super.onStart()

    val activity = requireActivity()
    // Recreated on every start and removed in onStop, so no more than one helper is registered at
    // a time.
    layoutHelper = CollapseHelper(activity, binding.containerView, CollapseHelper.LayoutMode.AdjustPadding).apply {
      callback = { isLoggingIn: Boolean ->
        if (isLoggingIn) {
          // Falls back to 0 when the fragment has no view at that moment.
          binding.scrollView.post(ScrollRestoreTask(binding.scrollView, binding.headerBinding.appBar, view?.bottom ?: 0))
        }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // The helper is itself a global layout listener on its view and must be unregistered there, or
    // it outlives the stop.
    layoutHelper?.let { it.view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    layoutHelper = null
  }

  /**
   * Non-null only between onStart and onStop.
   */
  private var layoutHelper: CollapseHelper? = null
}
