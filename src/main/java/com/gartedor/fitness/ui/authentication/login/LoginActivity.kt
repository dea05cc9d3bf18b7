/*
 * Hosts the login flow's screens in one frame container, starting with LoginFragment and pushing
 * the reset-password screens on demand. The first screen is added without a back-stack entry, so
 * popping every entry always returns to it and Back from it leaves the activity. Each listener
 * method runs fragment transactions on the support fragment manager.
 */
package com.gartedor.fitness.ui.authentication.login

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.login.HiltBaseActivity
import binding.ActivityAuthBinding
import com.gartedor.fitness.R
import resetpassword.ResetPasswordCompleteFragment
import resetpassword.ResetPasswordFragment

class LoginActivity : HiltBaseActivity(), LoginFragment.LoginFragmentListener, ResetPasswordFragment.Listener {

  override fun openLogin(email: String) {
    // Pushes ResetPasswordFragment with the given email under its class name, so Back pops it and
    // brings back the screen it replaced.
    supportFragmentManager.beginTransaction()
        .replace(R.id.frame_container, ResetPasswordFragment().apply {
          arguments = Bundle().apply { putString("email", email) }
        })
        .addToBackStack(ResetPasswordFragment::class.java.name)
        .commit()
  }

  override fun openEmailApp() {
    // A null name with the inclusive flag pops every back-stack entry, leaving only the fragment
    // committed in onCreate, which was never put on the back stack.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
  }

  override fun onResetSuccess() {
    // Flag 0 with a null name pops just the topmost entry, so with the reset form on top, Back
    // from the completion screen lands on the login screen rather than the reset form.
    supportFragmentManager.popBackStack(null, 0)
    supportFragmentManager.beginTransaction()
        .replace(R.id.frame_container, ResetPasswordCompleteFragment())
        .addToBackStack(ResetPasswordCompleteFragment::class.java.name)
        .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityAuthBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Only on a fresh start; after recreation the fragment manager restores the shown fragment
    // itself, and replacing it would drop its state. commitNow adds it synchronously and without a
    // back-stack entry.
    if (savedInstanceState == null) {
      val email = intent.getStringExtra("email")
      supportFragmentManager.beginTransaction()
          .replace(R.id.frame_container, LoginFragment().apply {
            arguments = Bundle().apply { putString("email", email) }
          })
          .commitNow()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
