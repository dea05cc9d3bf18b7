/*
 * Shows the settings screen and keeps its rows in step with stored user settings. onCreateView
 * inflates a ScrollTextBinding, which is held in _binding until onDestroyView. onViewCreated fills
 * the header from the user profile and the view model, calls updateSettingValues, binds the
 * version and support rows, and subscribes to view-model LiveData. updateSettingValues finds each
 * setting row by id and binds its title, icon and current value from the repositories. It also
 * attaches a listener object built around this fragment to each row and sets which rows are
 * visible. dateChangeListener stores a new birth date and then calls updateSettingValues so the
 * row shows it.
 */
package com.gartedor.fitness.ui.settings

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.settings3.AppSettings
import app.auth.UserController
import beta.BetaProgrammeUseCase
import app.onboarding.goals.GS66ChallengeRepository
import app.ui.collapse.ClickDispatcher
import app.ui.collapse.DateSelectedCallback
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.cms.contentful.model.displayStringResId
import app.ui.listeners.ClickHandler
import app.communityworkouts.MultiSwitchClickListener
import contentful.sync.ContentfulSync
import contentful.sync.EnvironmentStore
import app.customdays.SettingsClickListener
import app.customdays.SwitchLambda
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScrollTextBinding
import developer.DeveloperSettingsRepository
import app.exercisenotes.CallbackClickListener
import app.goal.Gender
import app.goal.toCode
import app.intercom.IntercomManager
import javax.inject.Inject
import listeners.DispatchClickListener
import listeners.ListenerClickHandler
import app.progress.mock.GS66MockHelper as MockChallengeSeeder
import app.systembanner.TokenExpiryBanner
import app.navigation.MultiActionHandler
import onboarding.ButtonClickListener
import onboarding.FragmentClickListener2
import onboarding.OnboardingClickListener
import onboarding.ThreeOptionPickerClickListener
import onboarding.TwoOptionPickerClickListener
import app.plan.preview.ActionClickListener2
import com.gartedor.fitness.ui.perform.NavigationClickListener as IntentClickListener
import app.plan.preview.NavigationClickListener
import app.settings2.SettingsNavigationClickListener
import app.ui.listeners.ConfirmClickListener
import app.settings2.HiltSettingsFragmentBase
import settings.ModeHolder
import app.settings2.SettingsFragmentArgs
import app.settings2.SettingsFragmentStateHandler
import app.settings2.SettingsFragmentToggleHandler
import app.settings2.SettingsVisibilityListener
import app.settings2.SnackbarClickListener
import app.settings2.UnitDialogClickListener
import settings.displayNameResId
import app.ui.listeners.NavigationClickListener as StressGraphClickListener
import app.ui.tooltip.TooltipController
import repository.UserSettingRepository
import app.workouttype.WorkoutTypeRepository
import repository.gender2

@AndroidEntryPoint
class SettingsFragment : HiltSettingsFragmentBase() {

    override val hasCollapsingAppBar: Boolean = false

    @Inject
    lateinit var contentfulSync: ContentfulSync

    @Inject
    lateinit var intercomManager: IntercomManager

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var developerSettingsRepository: DeveloperSettingsRepository

    @Inject
    lateinit var environmentStore: EnvironmentStore

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var workoutTypeRepository: WorkoutTypeRepository

    @Inject
    lateinit var gs66Repository: GS66ChallengeRepository

    @Inject
    lateinit var tokenExpiryBanner: TokenExpiryBanner

    @Inject
    lateinit var betaProgrammeUseCase: BetaProgrammeUseCase

    @Inject
    lateinit var mockChallengeSeeder: MockChallengeSeeder

    @Inject
    lateinit var userController: UserController

    @Inject
    lateinit var userSettingRepository: UserSettingRepository

    @Inject
    lateinit var tooltipController: TooltipController

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view; the binding getter throws outside that window.
     */
    private var _binding: ScrollTextBinding? = null

    /** The view binding, while the view exists. */
    val binding: ScrollTextBinding
        get() = _binding!!

    /** Names the listeners use for the injected services. */
    val intercom: IntercomManager
        get() = intercomManager
    val contentRefresher: ContentfulSync
        get() = contentfulSync
    val systemBannerController: TokenExpiryBanner
        get() = tokenExpiryBanner

    /**
     * Read lazily from the fragment's arguments on first access; navArgs throws if the fragment
     * has no arguments.
     */
    val args by navArgs<SettingsFragmentArgs>()

    /**
     * Scoped to this fragment and created lazily on first access, so dateChangeListener can refer
     * to it before the view exists.
     */
    val viewModel by viewModels<SettingsViewModel>()

    override val isRootScreen: Boolean = true

    val label = "beta"

    @JvmField
    val dateChangeListener = DateSelectedCallback { displayable, value ->
        viewModel.userSettingRepository.setDateOfBirth(value)
        updateSettingValues()
        viewModel.analytics.trackAgeUpdated(value, false)
    }

    /**
     * Rebinds every setting row from current state and can be called again after any change. It
     * returns without effect when the fragment has no context or no view, for example after
     * onDestroyView. Each call creates new listener objects, and setOnClickListener replaces the
     * previous one, so repeated calls don't stack listeners.
     */
    fun updateSettingValues() {
        val context = this.context ?: return
        val resources = context.resources ?: return
        val rootView = this.view ?: return

        // Each lookup expects the row to exist in the inflated layout; a missing id gives null,
        // and the first call on that row throws a NullPointerException.
        val theme = rootView.findViewById<TextSettingView>(R.id.cta_theme)
        val gender = rootView.findViewById<TextSettingView>(R.id.cta_gender)
        val weight = rootView.findViewById<TextSettingView>(R.id.cta_weight)
        val birthDate = rootView.findViewById<TextSettingView>(R.id.cta_birthday)
        val hideBrowseTab =
            rootView.findViewById<ToggleSettingView>(R.id.cta_hide_browse_workouts_tab)
        val hideApexCtaView = rootView.findViewById<ToggleSettingView>(R.id.cta_hide_apex_cta_row)
        val hideRecommendations =
            rootView.findViewById<ToggleSettingView>(R.id.cta_hide_all_recommendations)
        val enableStressIndicators = rootView.findViewById<TextSettingView>(R.id.cta_enable_stress_indicators)

        val cmsProvider =
            rootView.findViewById<TextSettingView>(R.id.cta_cms_provider)

        val enableStressGraphView = rootView.findViewById<TextSettingView>(R.id.cta_stress_graph_row)
        val notificationPermission =
            rootView.findViewById<TextSettingView>(R.id.cta_notification_permission_row)
        val alarmPermission = rootView.findViewById<TextSettingView>(R.id.cta_alarm_permission_row)
        val alarmNotificationPermission =
            rootView.findViewById<TextSettingView>(R.id.cta_alarm_notification_permission_row)
        val addedToCalendar =
            rootView.findViewById<TextSettingView>(R.id.cta_enable_added_to_calendar)
        val enableIntent =
            rootView.findViewById<TextSettingView>(R.id.cta_enable_developer_id)
        val countryOfSale =
            rootView.findViewById<TextSettingView>(R.id.cta_enable_country_of_sale)
        val displayToastMessages =
            rootView.findViewById<TextSettingView>(R.id.cta_display_toast_messages)
        val activateMockChallenge =
            rootView.findViewById<TextSettingView>(R.id.cta_activate_mock_agreed_challenge)
        val draftWorkoutMigration =
            rootView.findViewById<TextSettingView>(R.id.cta_enable_draft_workout_migration)
        val debugBorders =
            rootView.findViewById<ToggleSettingView>(R.id.cta_debug_borders)

        val none = resources.getString(R.string._none)
        // With no stored date of birth the row shows the _none string; otherwise the date uses the
        // device's short date format for its locale, so the same date can read differently on
        // different devices.
        val birthdayValue =
            viewModel.userSettingRepository.getDateOfBirth()?.let { DateFormat.getDateFormat(context).format(it) } ?: none
        val mode =
            resources.getString(viewModel.userSettingRepository.gender2.displayNameResId())
        theme.bind(
            R.string.app_settings_theme,
            R.drawable.ic_setting_theme,
            mode,
        )
        // Unknown is shown with the generic other-gender string; the when covers each Gender case,
        // so any new case needs a mapping here before this compiles.
        val genderValue = viewModel.userSettingRepository.getUserGender()
            .let {
                when (it) {
                    Gender.Male -> R.string.app_settings_gender_option_male
                    Gender.Female -> R.string.app_settings_gender_option_female
                    Gender.Unknown -> R.string.gender_other
                }
            }
        gender.bind(
            R.string.app_settings_gender_label,
            R.drawable.ic_setting_gender,
            resources.getString(genderValue),
        )
        // The weight row shows the unit's toCode() text as is, not a localized string resource.
        weight.bind(
            R.string.app_settings_default_weight_unit_title,
            R.drawable.ic_setting_weight_unit,
            viewModel.userSettingRepository.getWeightUnit().toCode(),
        )
        birthDate.bind(
            R.string.app_settings_dob_label,
            R.drawable.ic_setting_dob,
            birthdayValue,
        )

        // Toggle rows take the current boolean state plus a handler; the row shows the state
        // passed here, so it reflects the repository only as of this refresh.
        hideBrowseTab.bind(
            R.string.app_settings_hide_browse_workouts_tab,
            R.drawable.ic_setting_hide_apex_cta,
            viewModel.settingsRepo.isAutoPlayVideos(),
            MultiActionHandler(this, 1),
        )

        hideRecommendations.bind(
            R.string.app_settings_keep_screen_on,
            R.drawable.ic_setting_keep_screen_on,
            viewModel.settingsRepo.isKeepScreenAwake(),
            SettingsFragmentToggleHandler(this)::invoke,
        )

        // Every listener is constructed with this fragment; the numeric arguments are passed
        // through unchanged to the listener classes.
        theme.setOnClickListener(
            ThreeOptionPickerClickListener(this, 1)
        )
        gender.setOnClickListener(
            TwoOptionPickerClickListener(this, 1)
        )
        weight.setOnClickListener(UnitDialogClickListener(fragment = this))
        birthDate.setOnClickListener(SettingsClickListener(1, this))
        enableStressIndicators.setOnClickListener(
            MultiSwitchClickListener(this, 2)
        )
        cmsProvider.setOnClickListener(ActionClickListener2(2, this))
        enableStressGraphView.setOnClickListener(StressGraphClickListener(3, this))
        notificationPermission.setOnClickListener(
            ButtonClickListener(this, 1)
        )
        alarmPermission.setOnClickListener(SnackbarClickListener(fragment = this))
        alarmNotificationPermission.setOnClickListener(
            NavigationClickListener(this, 3)
        )
        addedToCalendar.setOnClickListener(ConfirmClickListener(3, this))
        enableIntent.setOnClickListener(IntentClickListener(this, 2))
        countryOfSale.setOnClickListener(
            OnboardingClickListener(this, 1)
        )
        displayToastMessages.setOnClickListener(SettingsNavigationClickListener(this))
        activateMockChallenge.setOnClickListener(
            FragmentClickListener2(this, 1)
        )
        draftWorkoutMigration.setOnClickListener(ClickHandler(2, this))

        // The CMS provider row shows only in Development, where its value is the display string
        // for the environment loaded from viewModel.cmsProvider; in Testing and Production it is
        // hidden and left unbound.
        when (ModeHolder.mode.value) {
            ModeHolder.Mode.Testing, ModeHolder.Mode.Production -> cmsProvider.visibility = View.GONE

            ModeHolder.Mode.Development -> {
                cmsProvider.visibility = View.VISIBLE
                cmsProvider.bind(
                    R.string.app_settings_cms_provider,
                    R.drawable.ic_setting_keep_screen_on,
                    resources.getString(
                        viewModel.cmsProvider
                            .loadEnvironment()
                            .displayStringResId()
                    ),
                )
            }
        }

        // These rows are hidden at the end of every refresh, after their listeners are set, so a
        // row made visible by other code goes back to GONE the next time this runs.
        enableStressGraphView.visibility = View.GONE
        notificationPermission.visibility = View.GONE
        alarmPermission.visibility = View.GONE
        alarmNotificationPermission.visibility = View.GONE
        addedToCalendar.visibility = View.GONE
        enableIntent.visibility = View.GONE
        countryOfSale.visibility = View.GONE
        displayToastMessages.visibility = View.GONE
        activateMockChallenge.visibility = View.GONE
        draftWorkoutMigration.visibility = View.GONE
        hideApexCtaView.visibility = View.GONE
        debugBorders.visibility = View.GONE
    }

    /**
     * Inflates without attaching to the container; the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflated = ScrollTextBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    /**
     * Clearing after super releases the view hierarchy while the fragment instance may stay alive
     * on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onCreateView, so _binding is set; it is captured before super and used for the
     * header and the observers below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = _binding!!
        super.onViewCreated(view, savedInstanceState)

        // If profileHolder or its value is null, email and name are null, and the footer and title
        // text views show empty text.
        val profile = userViewModel.user.profileHolder?.value

        val email = profile?.email
        binding.footerText.text = email

        val name = profile?.displayName
        binding.titleText.text = name

        val intro = viewModel.message
        binding.bodyText.text = intro

        // Inside run, this is the root View, so findViewById searches it directly and the
        // listeners need this@SettingsFragment to get the fragment.
        this.view?.run {

            updateSettingValues()

            val version = findViewById<TextSettingView>(R.id.cta_version)
            val releaseNotes = findViewById<TextSettingView>(R.id.cta_release_notes)
            val emailLogs = findViewById<TextSettingView>(R.id.cta_email_logs)
            val fetchEnvFromClipboard = findViewById<TextSettingView>(R.id.cta_fetch_env_from_clipboard)

            // The CDN provider row is hidden and never bound.
            findViewById<TextSettingView>(R.id.cta_cdn_provider).apply {
                visibility = View.GONE
            }

            // These rows get an empty value, so only the title and icon show.
            version.bind(R.string.app_settings_version, R.drawable.ic_setting_version, "")
            releaseNotes.bind(
                R.string.app_settings_release_notes,
                R.drawable.ic_setting_release_notes,
                ""
            )
            emailLogs.bind(R.string.app_settings_email_logs, R.drawable.ic_setting_email, "")
            fetchEnvFromClipboard.bind(
                R.string.app_settings_fetch_env_from_clipboard,
                R.drawable.ic_setting_save,
                ""
            )

            version.setOnClickListener(CallbackClickListener(1, this@SettingsFragment))
            releaseNotes.setOnClickListener(ClickDispatcher(1, this@SettingsFragment))
            emailLogs.setOnClickListener(DispatchClickListener(3, this@SettingsFragment))
            fetchEnvFromClipboard.setOnClickListener(
                ListenerClickHandler(this@SettingsFragment)
            )
        }

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so they never run
        // against a cleared binding; a recreated view registers a fresh set here.
        viewModel.settings.observe(
            viewLifecycleOwner,
            SettingsFragmentStateHandler(this)::invoke,
        )

        // The handler captures this view's binding, which stays valid for as long as the observer
        // is active.
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            SwitchLambda.Case1(binding)::invoke,
        )

        viewModel.betaEnabled.observe(
            viewLifecycleOwner,
            SettingsVisibilityListener(fragment = this, rootView = view)::invoke,
        )

        // isLabsEnabled is read once here; postValue delivers it on the main thread later, so
        // observers see it after this method returns, not during it.
        val labsEnabled = viewModel.featureToggleRepository.isLabsEnabled()
        viewModel.labsEnabled.postValue(labsEnabled)
    }

    companion object {
        const val instanceId = 0
    }
}
