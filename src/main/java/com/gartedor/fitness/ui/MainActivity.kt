/*
 * Hosts the app's main screen around a bottom navigation bar. onCreate inflates the binding and
 * ties the bar to the navigation controller. It also watches the terms-and-conditions state to
 * open the agreement screen for a result, sends users with no date of birth to onboarding, and
 * routes incoming intents and view-model redirects as links. onResume either shows the feature
 * highlight or runs one queued pending action, which resumes an in-progress workout through the
 * new train path or the legacy Realm path. The binding exists only between onCreate and onDestroy,
 * so every `binding!!` access needs that window.
 */
package com.gartedor.fitness.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.R
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import app.summary.TermsAndConditions
import app.train.progress.TrainWorkoutInProgressDao
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import app.ui.main.HiltMainActivity
import app.ui.main.UserViewModel
import app.ui.main.incomingUriCoroutine
import common.BottomNavListener
import config.AppConfig
import contentful.sync.ContentfulSync as ContentRefresher
import databinding.ActivityMainBinding
import directions.ResumeCommunityWorkoutDirections
import directions.ResumeFollowAlongWorkoutDirections
import directions.ResumeWorkoutDirections
import formatting.EventObserver
import helpers.BottomNavHelper
import host.BottomNavHost
import io.realm.Sort
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import update.AppUpdatedRepository
import com.gartedor.fitness.common.model.Workout as WorkoutResult

class MainActivity : HiltMainActivity(), BottomNavHost {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun createIntent(context: Context, showLoyaltyIcon: Boolean = false) = Intent(context, MainActivity::class.java).apply {
            putExtra("showLoyaltyIcon", showLoyaltyIcon)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /**
     * Work queued for onResume; each entry is removed when it runs, so it runs at most once.
     */
    enum class PendingAction {
        ResumeWorkout
    }

    @Inject
    lateinit var config: AppConfig

    /**
     * Null before onCreate inflates it, after onDestroy clears it, and also when onCreate returns
     * early because launch is not allowed; overlayView throws in those states.
     */
    internal var binding: ActivityMainBinding? = null
    override val overlayView: View
        get() {
            return binding!!.mainAppOverlayView
        }

    @Inject
    lateinit var contentRefresher: ContentRefresher

    @Inject
    lateinit var appUpdatedRepository: AppUpdatedRepository

    /** The new train screen's workout in progress, opened again by resumeWorkout. */
    @Inject
    lateinit var trainInProgress: TrainWorkoutInProgressDao

    /**
     * Sign-in requests show the overlay while they run (LoadingStateListener).
     */
    fun loadingController() = this

    /** Returns to the start tab, dropping the screens above it. */
    fun navigateToHomeScreen() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.popBackStack(navController.graph.findStartDestination().id, false)
    }

    fun setLoading(loading: Boolean) {
        // The safe calls make this a no-op while the binding is null.
        binding?.mainAppOverlayView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Remembers the last visibility requested through setBottomNavVisible.
     */
    private var bottomNavVisible: Boolean = true

    /** Checks the progress tab in the bottom bar, for screens that return to progress home by a deep link. */
    fun setCurrentSelected() {
        binding?.bottomNav?.menu?.findItem(R.id.progressFragment)?.isChecked = true
    }

    override fun setBottomNavVisible(visible: Boolean) {
        bottomNavVisible = visible

        if (visible) {
            binding!!.bottomNav.visibility = View.VISIBLE
            binding!!.bottomNav.translationY = 0f
        } else {
            binding!!.bottomNav.visibility = View.GONE
            // Besides hiding it, the bar is pushed 1000 pixels down; showing resets translationY
            // to 0 so it is not left off-screen.
            binding!!.bottomNav.translationY = 1000f
        }
    }

    /**
     * Starts with one ResumeWorkout, so the first qualifying onResume tries to resume a workout
     * and later resumes do not repeat it.
     */
    var pendingActions = arrayListOf<PendingAction>(PendingAction.ResumeWorkout)

    internal val viewModel: MainViewModel by viewModels()

    /** The loading overlay, shown while the password reset for the signed-in user runs. */
    val invalidPasswordProgress: View get() = binding!!.mainAppOverlayView

    /** The signed-in user's session (its auth gives the current user). */
    val session: UserViewModel get() = userViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 matches the request code used when the terms observer opens the agreement screen.
        if (requestCode == 100) {
            // Falls back to version 0 when the result has no data or no "version" extra.
            val version = data?.getIntExtra("version", 0) ?: 0

            val viewModel = userViewModel

            if (resultCode == Activity.RESULT_OK) {
                // Resetting the state to null makes the terms observer ignore it, so the agreement
                // screen is not opened again; the accepted version is then saved.
                viewModel.mutableUiState.value = null
                viewModel.userSettingRepository.setTermsAndConditionsVersion(version)
            } else {
                viewModel.gsRemoteLogger.logInfo("User rejected terms")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When launch is not allowed, nothing is inflated or wired and the binding stays null.
        if (!isLaunchAllowed) return

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val bottomNavView = findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        bottomNavView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        NavigationUI.setupWithNavController(bottomNavView, navController)
        // Returns whatever onNavDestinationSelected returns, so a tab is marked selected only when
        // navigation to it succeeded.
        bottomNavView.setOnNavigationItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        // An empty handler means tapping the current tab again does nothing.
        bottomNavView.setOnNavigationItemReselectedListener { }

        userViewModel.uiState.observe(this, object : Observer<TermsAndConditions?> {
            override fun onChanged(terms: TermsAndConditions?) {
                if (terms != null) {
                    // The agreement screen gets the terms plus a "view" extra set to false.
                    val intent = UserAgreementActivity.IntentBuilder.createIntent(terms, this@MainActivity).putExtra("view", false)
                    this@MainActivity.startActivityForResult(
                        intent,
                        100
                    )
                }
            }
        })

        // This check runs after the terms observer is registered; users without a date of birth go
        // to onboarding and this activity finishes before bottom navigation helpers, link handling
        // and content refresh are set up.
        if (userViewModel.userSettingRepository.getDateOfBirth() == null) {
            val intent = Intent(this, OnBoardingActivity::class.java)
            intent.putExtra("New User", false)
            startActivity(intent)
            finish()
            return
        }

        val shortCutsNavHandler: BottomNavHelper = BottomNavHelper(
            this,
            binding!!.bottomNav,
            3
        )

        shortCutsNavHandler.listener = BottomNavListener(
            this,
            binding!!.bottomNav
        )

        // Lets AppsFlyer process a deep link carried by the launch intent.
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
        (MainApp.getInstance() as MainApp).intentLiveData.observe(
            this,
            EventObserver<Intent> { intent ->
                GlobalScope.launch(Dispatchers.Main) {
                    handleIntent(
                        intent,
                        this@MainActivity
                    )
                }
            }
        )

        // In-app redirects of the view model (the force update) open like incoming links.
        lifecycleScope.launch { viewModel.redirectFlow.collect { incomingUriCoroutine(Uri.parse(it)) } }

        this.contentRefresher.refresh(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The block runs only while the activity is resumed and is suspended otherwise.
        lifecycleScope.launchWhenResumed {
            val isHandled = viewModel.settingsRepository.checkLastSeenVersion()

            // When checkLastSeenVersion returns true, the highlight is shown instead and the
            // pending action stays queued for a later resume.
            if (!isHandled) {

                if (pendingActions.isNotEmpty()) {
                    // Takes and removes the oldest queued action.
                    when (pendingActions.removeAt(0)) {

                        PendingAction.ResumeWorkout -> {
                            // The feature toggle picks between resumeWorkout for the new train
                            // screen and the Realm-based legacy path below.
                            if (viewModel.featureToggleRepository.isNewTrainReleaseEnabled()) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    resumeWorkout(this@MainActivity)
                                }
                            } else {
                                resumeLegacyWorkout()
                            }
                        }
                    }
                }
            } else {
                val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                navController.navigate(
                    R.id.action_view_feature_highlight,
                    Bundle(),
                    null
                )
            }
        }

        // The update flag is cleared right after trackReset, so the reset is tracked once per
        // update.
        if (appUpdatedRepository.wasAppUpdated()) {
            analyticsProvider.trackReset()
            appUpdatedRepository.clearAppUpdated()
        }

        // The safe cast yields null when authRequests is not a CredentialsManager or no user is
        // loaded, and the token refresh is then skipped.
        val tokenManager = userViewModel.userController.userLiveData.value?.authRequests as? app.auth.CredentialsManager
        tokenManager?.refreshToken(tokenManager.getCredentials().refreshToken)
    }

    private fun resumeLegacyWorkout() {
        val realm = userViewModel.realmManager.getRealm()

        // The newest in-progress session comes first, because the query sorts by date descending.
        val results = realm.where(WorkoutSession::class.java)
            .equalTo("inProgress", true)
            .sort("date", Sort.DESCENDING)
            .findAll()

        // Only one session may stay in progress: with three results, index 0 (the newest) is kept
        // and indices 1 and 2 are set to not in progress, each in its own transaction looked up by
        // uuid.
        if (results.size > 1) {
            // Only the most recent in-progress session is kept in progress
            results.forEachIndexed { index: Int, workoutSession: WorkoutSession ->
                if (index != 0) {
                    // cancel the workout
                    val realm = userViewModel.realmManager.getRealm()

                    realm.executeTransaction {
                        val realmObject = realm.where(WorkoutSession::class.java)
                            .equalTo("uuid", workoutSession.uuid)
                            .findFirst()

                        realmObject?.inProgress = false
                    }
                }
            }
        }

        // Null when no session is in progress, in which case nothing is resumed.
        val resumeWorkout = results.firstOrNull()

        if (resumeWorkout != null) {
            lifecycleScope.launch(Dispatchers.Main) {

                // Looks up the content behind the session; the result's subtype picks the resume
                // destination, and null means the content was not found.
                val action =
                    viewModel.contentRepository.getWorkout(
                        resumeWorkout.dayId,
                        resumeWorkout.planId,
                        resumeWorkout.workoutType
                    )

                var navigationAction: NavDirections? = when (action) {
                    is WorkoutResult.Athlete, is WorkoutResult.Custom -> {

                        // Athlete and Custom workouts both resume through ResumeWorkoutDirections,
                        // which is built from the stored session fields only.
                        ResumeWorkoutDirections(
                            resumeWorkout.dayName,
                            resumeWorkout.planId,
                            resumeWorkout.dayId,
                            resumeWorkout.workoutType,
                            resumeWorkout.uuid
                        )
                    }

                    is WorkoutResult.Community -> {
                        // Falls back to an empty string when the workout's day has no collection
                        // name.
                        val restDayOfWeek =
                            viewModel.contentRepository.collectionNameOfWorkout(resumeWorkout.dayId) ?: ""

                        ResumeCommunityWorkoutDirections(
                            action.workout,
                            resumeWorkout.uuid,
                            restDayOfWeek
                        )
                    }

                    is WorkoutResult.FollowAlong -> {
                        // Follow-along workouts pass the loaded workout, the session uuid and
                        // true.
                        ResumeFollowAlongWorkoutDirections(
                            action.workout,
                            resumeWorkout.uuid,
                            true
                        )
                    }

                    // The workout no longer resolves, so its session is marked not in progress;
                    // this stops it being offered again, and no navigation happens.
                    null -> {
                        val realm = userViewModel.realmManager.getRealm()

                        realm.executeTransaction {
                            val realmObject = realm.where(WorkoutSession::class.java)
                                .equalTo("uuid", resumeWorkout.uuid)
                                .findFirst()

                            realmObject?.inProgress = false
                        }

                        null
                    }
                }

                // Navigation runs on the main thread, and only when a destination was chosen.
                if (navigationAction != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val navController =
                            Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                        navController.navigate(navigationAction)
                    }
                }
            }
        }
    }
}
