/*
 * Hosts the training screen as a Compose view inside a Hilt fragment and ties the workout's timers
 * to the fragment lifecycle. onCreateView switches the window to edge-to-edge, and onDestroyView
 * restores the window fitting, colours and system bar appearance. onResume and onStop mirror each
 * other. Resume re-registers the keyboard and focus listeners, restarts the workout timer
 * coroutine and stops the rest timer foreground service. Stop detaches the listeners, cancels
 * pending work and, when the app is backgrounded with rest time left, starts that service.
 * TrainViewModel holds the shared state both paths read and update.
 */
package com.gartedor.train

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSink
import app.gate.FeatureGate
import app.train.actions.handleOnResumeWorkoutCoroutine
import app.train.actions.onPauseCoroutine
import app.train.actions.runWorkoutTimerCoroutine
import app.train2.TrainingScreenHandler
import app.ui.style.ThemedContainer
import app.workout.session2.FocusPairTracker
import callbacks.ScreenCallbacks
import com.gartedor.train.services.RestTimerForegroundService
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel
import com.gartedor.train.viewmodels.TrainViewModel
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import core.utils.SystemBarsHelper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import lifecycle.ForegroundTracker
import train.ui.HiltTrainFragment
import train.ui.KeyboardVisibilityListener
import train.ui.TrainActivityObserver
import train.ui.TrainWindowFocusListener

@AndroidEntryPoint
class TrainFragment : HiltTrainFragment() {

    @Inject
    lateinit var dataStore: TrainingScreenHandler

    /**
     * Returns the same injected instance as dataStore rather than a separate object.
     */
    val legacyNavigationHelper: TrainingScreenHandler get() = dataStore

    @Inject
    lateinit var appLifecycleTracker: ForegroundTracker

    @Inject
    lateinit var preferenceHelper: AnalyticsEventSink

    @Inject
    lateinit var serviceComponentHelper: FeatureGate

    @Inject
    lateinit var batterySettingsHelper: ScreenCallbacks


    /**
     * Both listeners are created once per fragment, so the exact instances added in onResume can
     * later be removed in onStop.
     */
    private val globalLayoutListener = KeyboardVisibilityListener(this)
    private val windowFocusListener = TrainWindowFocusListener(this)
    val trainViewModel by viewModels<TrainViewModel>()

    val trainMenuOptionViewModel by viewModels<TrainMenuOptionViewModel>()


    var hasStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen first appears.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Lets the Compose content draw behind the system bars; onDestroyView sets this back to
        // true.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemedContainer.render {
                TrainScreenHost(fragment = this@TrainFragment, composeView = composeView)
            }
        }
        return composeView
    }

    override fun onDestroyView() {
        // Undoes the edge-to-edge styling before the view goes away, so the activity's other
        // screens get back normal window fitting, background, status bar colour and light bar
        // icons.
        requireActivity().window.decorView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.component_background)
        )
        activity?.run {
            window?.let {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)

        // Status bar colour resource
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), 2131099678)

        // The windowInsetsController API exists only from Android R; older versions fall back to
        // the deprecated systemUiVisibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.decorView.windowInsetsController?.let {
                SystemBarsHelper.setLightSystemBars(it)
            }
        } else {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Clears the shared focus holder so it does not keep pointing at this screen after its
        // view is destroyed.
        FocusPairTracker.sharedFocus = null
        // Pairs with bindView in onViewCreated.
        batterySettingsHelper.unbindView()

        super.onDestroyView()
    }

    override fun onPause() {
        // Launched on viewModelScope, which outlives the fragment's paused state, so the pause
        // work is not cut off by the lifecycle change.
        trainViewModel.viewModelScope.launch { trainViewModel.onPauseCoroutine() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps repeated resumes from registering the same listener twice.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
        view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        trainViewModel.apply {
            // The old timer job is cancelled before its replacement starts, so only one
            // runWorkoutTimerCoroutine loop ticks at a time.
            pendingJob?.cancel()
            pendingJob =
                viewModelScope.launch { this@apply.runWorkoutTimerCoroutine() }
            // Dismisses the notification with id 10000 now that the screen is visible.
            NotificationManagerCompat.from(gsNotificationsHelper.context)
                .cancel(10000)
            // Only sets the flag; it is never cleared here, and onStop resets it.
            if (isRestTimerRunning()) {
                shouldRefresh = true
            }

            viewModelScope.launch(
                block = { this@apply.handleOnResumeWorkoutCoroutine() }
            )
            activity?.let {
                // Bound to the activity while resumed; onStop unbinds it.
                trainViewModel.legacySettingsHelper.bind(it)

            }
        }

        // Stop the rest timer foreground service now that the screen is visible again
        if (serviceComponentHelper.isEnabled() && batterySettingsHelper.isEnabled()) {
            val serviceIntent =
                Intent(requireContext(), RestTimerForegroundService::class.java)
            // This action asks the service to leave the foreground.
            // ContextCompat.startForegroundService is used to deliver the intent.
            serviceIntent.action = "com.gartedor.train.stopforeground"
            ContextCompat.startForegroundService(requireContext(), serviceIntent)
        }
    }

    override fun onStart() {
        super.onStart()
        // LifecycleRegistry ignores an observer that is already added, so repeated starts do not
        // register the controller twice.
        lifecycle.addObserver(trainViewModel.workoutTimeoutController)
    }

    override fun onStop() {
        super.onStop()

        // Reads the flag while holding the tracker's monitor.
        val inBackground =
            synchronized(appLifecycleTracker) {
                appLifecycleTracker.inBackground
            }

        // Hand the running rest timer over to a foreground service while the app is in the background
        if (inBackground) {
            trainViewModel.apply {
                val timerState =
                    countdownFlow.value
                val remaining = timerState.remainingTimeTotalMillis
                // Example: with 45000 ms left on a running rest timer, batterySettingsHelper
                // enabled and serviceComponentHelper disabled, the service starts with
                // REMAINING_TIME = 45000. With 0 ms left, no service is started.
                if (remaining > 0L && isRestTimerRunning() &&
                    batterySettingsHelper.isEnabled() && !serviceComponentHelper.isEnabled()
                ) {

                    val serviceIntent =
                        Intent(requireContext(), RestTimerForegroundService::class.java)
                    serviceIntent.action = "com.gartedor.train.startforeground"
                    serviceIntent.putExtra("REMAINING_TIME", remaining)
                    ContextCompat.startForegroundService(requireContext(), serviceIntent)
                }
            }
        }

        // Runs the same pause work as onPause.
        trainViewModel.viewModelScope.launch { trainViewModel.onPauseCoroutine() }


        view?.apply {
            viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)


        val intent =
            requireActivity().packageManager.getLaunchIntentForPackage(requireContext().packageName)

        val isBackground =
            synchronized(appLifecycleTracker) {
                appLifecycleTracker.inBackground
            }

        trainViewModel.apply {
            pendingJob?.cancel()
            // Records whether the rest timer is running, so a false here clears a flag set by an
            // earlier resume.
            shouldRefresh = isRestTimerRunning()

            // Example: with a threshold of 10000 ms, 45000 ms left and the app in the background,
            // countdownJob is cancelled. With 5000 ms left, the countdown keeps running.
            if (isRestTimerRunning() && isBackground &&
                countdownFlow.value.remainingTimeTotalMillis > countdownThresholdMillis
            ) {
                countdownJob?.cancel()
            }
        }

        activity?.let {
            // Pairs with the bind call in onResume.
            trainViewModel.legacySettingsHelper.unbind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (batterySettingsHelper.isVisible()) {
            batterySettingsHelper.setFragment(activity)
        }
        context?.let {
            // A Hilt entry-point fragment's context is a FragmentContextWrapper; any other context
            // type makes this cast throw ClassCastException.
            batterySettingsHelper.bindView(
                it as FragmentContextWrapper,
                TrainActivityObserver(this)
            )
        }
    }


    companion object {
        const val INITIAL_STATE = 0
    }
}
