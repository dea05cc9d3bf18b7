/*
 * Shows the system splash screen, inflates a constraint layout and passes the first login status
 * from AppStartupViewModel to launchAppCoroutine. handleStartupResult uses hasPendingNavigation
 * and pendingRunnable together, so navigation starts at most once and the handler callback for
 * pendingRunnable is cancelled before it does. onCreate also sets the root's top margin from a
 * cached or dispatched window inset.
 */
package com.gartedor.fitness.ui.splash

import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.binding.ConstraintPairBinding
import app.splash.ClearSplashRunnable
import app.splash.SplashActivityBase
import app.splash.launchAppCoroutine
import auth.state.LoginStatus
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.intro.AppStartupViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder

class SplashActivity : SplashActivityBase() {

    private var binding: ConstraintPairBinding? = null

    private val viewModel: AppStartupViewModel by viewModels()

    /**
     * Set once navigation has been launched; every later status is then ignored.
     */
    private var hasPendingNavigation = false
    @JvmField var pendingRunnable: ClearSplashRunnable? = ClearSplashRunnable(this)
    internal val handler = Handler()

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the splash screen is installed ahead of the activity's own
        // setup.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        val constraintLayout = root as ConstraintLayout
        binding = ConstraintPairBinding(constraintLayout, constraintLayout)
        setContentView(constraintLayout)

        viewModel.startupState.observe(this) { status ->
            handleStartupResult(status)
        }

        val rootView = binding!!.root
        // Sets the root's top margin to the inset. Nothing happens when the root's params are not
        // ConstraintLayout.LayoutParams, and assigning layoutParams back makes the new margin take
        // effect.
        val applyTopInset: (Int) -> Unit = { topInset ->
            val params = binding!!.root.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.topMargin = topInset
                binding!!.root.layoutParams = params
            }
        }
        // Use the top inset if it is already known, otherwise wait for the first insets dispatch
        val cachedTopInset = SharedIntHolder.sharedValue
        if (cachedTopInset != null) {
            applyTopInset(cachedTopInset.toInt())
        } else {
            rootView.setOnApplyWindowInsetsListener(InsetsListenerAdapter(applyTopInset))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the activity holds no view references after it is destroyed.
        binding = null
    }

    fun handleStartupResult(status: LoginStatus) {
        if (hasPendingNavigation) return

        // Only the first status that arrives while pendingRunnable is set goes on: its queued
        // callback is removed from handler and the runnable is cleared before the coroutine
        // starts. If pendingRunnable is already null, the status is dropped and the flag stays
        // unset.
        if (pendingRunnable != null) {
            pendingRunnable?.let { handler.removeCallbacks(it) }
            pendingRunnable = null
            hasPendingNavigation = true
            lifecycleScope.launch(Dispatchers.Main) {
                launchAppCoroutine(status)
            }
        }
    }
}
