/*
 * Hosts the intro screen. On first creation it adds IntroFragment, on Android 13 and later it may
 * ask for the notification permission, and on every resume it calls contentRefresher.refresh with
 * an empty callback. IntroFragment calls showLogin and showCreateAccount through IntroListener.
 * Each checks a feature toggle inside lifecycleScope, then either runs the universal login flow or
 * opens the classic login or account-creation screen. The universal flow shows a progress overlay
 * while it runs. For each result it sends the user to MainActivity when a date of birth is stored,
 * otherwise to onboarding, and then finishes this activity.
 */
package com.gartedor.fitness.ui.intro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import contentful.sync.ContentfulSync
import app.intro.InjectableActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import login.UniversalLoginManager
import user.UserDataRepository

/**
 * Implements IntroListener so that IntroFragment's onAttach cast finds this activity and routes
 * both button taps here.
 */
class AppIntroActivity : InjectableActivity(), IntroFragment.IntroListener {

    @Inject
    lateinit var contentRefresher: ContentfulSync

    @Inject
    lateinit var universalLoginManager: UniversalLoginManager

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var userDataRepository: UserDataRepository

    override fun showLogin() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a pending
        // toggle check or login flow ends with it.
        lifecycleScope.launch {
            if (featureToggleRepository.isUniversalLoginEnable()) {
                startUniversalLogin(false)
            } else {
                // Passes on the email extra this activity was started with; if there is none, the
                // extra is put as null.
                val email = intent.getStringExtra("email")
                val intent = Intent(this@AppIntroActivity, LoginActivity::class.java).apply {
                    // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is
                    // reused and gets the intent through onNewIntent, so a second copy is not
                    // stacked.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("email", email)
                }
                startActivity(intent)
            }
        }
    }

    override fun showCreateAccount() {
        lifecycleScope.launch {
            if (featureToggleRepository.isUniversalLoginEnable()) {
                startUniversalLogin(true)
            } else {
                val intent = Intent(this@AppIntroActivity, CreateAccountActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_pager)

        // After a configuration change the fragment manager restores the existing IntroFragment,
        // so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, IntroFragment())
                .commit()
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks only when the permission is not granted and no rationale is due; the result
            // callback ignores the answer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }
                    .launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        contentRefresher.refresh { }
    }

    suspend fun startUniversalLogin(isRegister: Boolean) {
        universalLoginManager.startCoroutine(this, "", isRegister)
            .flowOn(Dispatchers.Default)
            .onStart {
                findViewById<FrameLayout>(R.id.loading_progress)!!.visibility = View.VISIBLE
            }
            .onCompletion {
                // onCompletion runs on normal completion, on error and on cancellation, so the
                // overlay is hidden in every case.
                findViewById<FrameLayout>(R.id.loading_progress)!!.visibility = View.GONE
            }
            .collect { _ ->
                val intent = if (userDataRepository.hasDateOfBirth()) {
                    MainActivity.createIntent(this@AppIntroActivity)
                } else {
                    Intent(this@AppIntroActivity, OnBoardingActivity::class.java).apply {
                        putExtra("New User", true)
                    }
                }
                startActivity(intent)
                // Finishing removes the intro from the back stack, so pressing back on the next
                // screen does not return here.
                finish()
            }
    }
}
