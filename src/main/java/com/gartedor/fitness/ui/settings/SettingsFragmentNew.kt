/*
 * Renders a settings screen with Jetpack Compose inside a fragment. The screen groups a
 * marketing-email switch, unit and sound/screen preferences, legal links, a log-out row and a
 * version footer into vertically scrolling sections. onCreateView hosts a ComposeView whose root
 * Settings composable reads the system dark-theme flag once and passes it down as isDarkMode, so
 * every child picks its colours from that parameter. The marketing switch is driven by the view
 * model's collected state flow and reports changes back as SettingsScreenEvent values through
 * onEvent. The unit rows and the other two switches read and call view model members directly.
 * Taps either navigate up through the nav controller or launch activities through private helpers,
 * two of which share the privacy notice address.
 */
package com.gartedor.fitness.ui.settings

import app.settings3.AppSettings as AnalyticsTracker
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.intercom.IntercomManager as AppConfig
import app.ui.tooltip.TooltipController as AuthRepository
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.common.api.marketing.MarketingRepository
import com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCase
import com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCase
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import repository.UserSettingRepository as CookieManager
import contentful.sync.EnvironmentStore as Logger
import contentful.sync.ContentfulSync as Preferences
import designsystem.FooterDimens
import app.theme.TextStyles
import dimens.Spacing
import host.BottomNavHost
import htmltext.HtmlText
import htmltext.LinkStyle
import app.auth.UserController as ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import developer.DeveloperSettingsRepository as LanguageRepository
import app.progress.mock.GS66MockHelper as LocaleProvider
import app.workouttype.WorkoutTypeRepository as NavigationHelper
import analytics.EventTracker as RegionProvider
import beta.BetaProgrammeUseCase as RemoteConfig
import app.onboarding.goals.GS66ChallengeRepository as SessionManager
import settingsV2.SettingsScreenEvent
import settings.state.SettingsScreenState
import app.settings2.HiltSettingsFragmentNewBase as BaseSettingsFragment
import app.settings2.SettingsNewViewModel as SettingsViewModel
import settingsscreen.heightUnitLabelRes
import app.terms.GetTermsAndConditions as GetTermsAndConditionsUseCase
import text.AppText
import text.TextProps
import theme.AppColors
import theme.AppTheme
import app.ui.style.AppTypography
import units.weightUnitLabel
import apptheme.LegacyAppThemeHelper as UserRepository
import app.systembanner.TokenExpiryBanner as WeightUnitRepository

/**
 * Fragment whose whole view is Compose content; it extends BaseSettingsFragment and overrides two
 * of its properties to describe this screen's app bar and root status.
 */
class SettingsFragmentNew : BaseSettingsFragment() {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var weightUnitRepository: WeightUnitRepository

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var marketingRepository: MarketingRepository

    @Inject
    lateinit var regionProvider: RegionProvider

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var getMarketingEmailStateUseCase: GetMarketingEmailStateUseCase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var changeMarketingEmailsStateUseCase: ChangeMarketingEmailsStateUseCase

    @Inject
    lateinit var getTermsAndConditions: GetTermsAndConditionsUseCase

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, so it
     * outlives configuration changes and is shared by every composable below through this
     * property.
     */
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Builds a ComposeView from requireContext(), which throws if the fragment is not attached;
     * content is set once here, and later updates come from recomposition rather than from
     * rebuilding the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The dark-theme flag is read inside AppTheme's content and passed as a plain
                    // Boolean, so each section takes it as its isDarkMode argument instead of
                    // querying the theme itself.
                    Settings(isSystemInDarkTheme())
                }
            }
        }

    /**
     * Runs on every resume, including the return from the terms activity or a browser, so the
     * bottom bar is hidden again each time; the as? cast gives null for activities that do not
     * implement BottomNavHost, and the call is then skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BottomNavHost)?.setBottomNavVisible(false)
    }

    /**
     * Declared by the base class; this screen reports that it has no collapsing app bar.
     */
    override val hasCollapsingAppBar: Boolean
        get() = false

    /**
     * Declared by the base class; this screen reports itself as a root screen.
     */
    override val isRootScreen: Boolean
        get() = true

    /**
     * Work runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
     * destroyed; if the fetch yields null, nothing opens.
     */
    private fun openTermsAndConditions() {
        lifecycleScope.launch {
            val termsAndConditions = getTermsAndConditions() ?: return@launch
            // The context is read only after the fetch returns, so a fragment detached in the
            // meantime yields null and the method stops without starting anything.
            val context = context ?: return@launch
            // The intent builder takes a ContextWrapper, so the fragment's context is cast to one
            // before the terms are handed to UserAgreementActivity.
            startActivity(UserAgreementActivity.IntentBuilder.createIntent(termsAndConditions, context as ContextWrapper))
        }
    }

    /**
     * Uses an implicit ACTION_VIEW intent, so the system chooses which installed app opens the
     * privacy notice address.
     */
    private fun openPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_NOTICE_URL)))
    }

    /**
     * Opens the same address as openPrivacyPolicy, so the marketing info block and the privacy
     * links all lead to one page.
     */
    private fun openMarketingInfo() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_NOTICE_URL)))
    }

    /**
     * PRIVACY_NOTICE_URL is used by both openPrivacyPolicy and openMarketingInfo.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        /** The privacy notice, which also explains the marketing emails. */
        const val PRIVACY_NOTICE_URL = "https://support.example/en-US/pages/privacy-notice"
    }

    /**
     * Root layout: a fixed toolbar above one scrolling column that holds the sections, the log-out
     * row and the version footer.
     */
    @Composable
    fun Settings(isDarkMode: Boolean) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state changes made while the screen is stopped show up when it starts again; the result
        // feeds Marketing.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Reading value makes this composable a reader of isLoading, so each emission of that flow
        // recomposes Settings.
        viewModel.isLoading.collectAsState().value

        // The outer background uses the same colours as SectionSeparator, so the 5dp bands between
        // sections blend with the page behind the white or dark section cards.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(if (isDarkMode) Color.Black else AppColors.neutralLight),
        ) {
            // The toolbar sits outside the scrolling column, so it stays in place while the
            // content scrolls.
            Toolbar(isDarkMode)

            // Only this inner column scrolls; rememberScrollState keeps the scroll offset across
            // recompositions.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
            ) {
                // remember keyed on viewModel hands Marketing the same function value on each
                // recomposition, which in turn keeps the switch callback remembered inside
                // Marketing from being rebuilt.
                val onEvent = remember(viewModel) { viewModel::onEvent }
                // Sections are drawn in a fixed order, each followed by a SectionSeparator:
                // marketing, preferences, about, then the log-out row.
                Marketing(isDarkMode, state, onEvent)
                SectionSeparator(isDarkMode)
                Preferences(isDarkMode)
                SectionSeparator(isDarkMode)
                About(isDarkMode)
                SectionSeparator(isDarkMode)

                // clickable comes first in the chain, so the whole 72dp row, padding included,
                // reacts to taps; padding is applied last and only insets the text.
                Box(
                    modifier =
                        Modifier
                            .clickable { viewModel.logOut() }
                            .fillMaxWidth()
                            .height(72.dp)
                            .background(if (isDarkMode) AppColors.surfaceDark else Color.White)
                            .padding(Spacing.screenPadding),
                ) {
                    AppText.Body(
                        TextProps(color = if (isDarkMode) Color.White else Color.Black),
                        stringResource(2132018721),
                    )
                }

                // The footer is the last child of the scrolling column, so it is seen only after
                // scrolling to the end.
                AppVersion(isDarkMode)
            }
        }
    }

    /**
     * Toolbar built with ConstraintLayout so the back icon and the centred title can share one
     * row.
     */
    @Composable
    fun Toolbar(isDarkMode: Boolean) {
        ConstraintLayout(
            modifier =
                Modifier
                    .background(if (isDarkMode) Color.Black else Color.White)
                    .fillMaxWidth()
                    .height(Spacing.toolbarHeight),
        ) {
            // createRefs gives one reference per constrained child; divider is only attached when
            // the light-mode branch below runs.
            val (backButton, title, divider) = createRefs()

            // Tapping the icon calls navigateUp on this fragment's nav controller, which returns
            // to the previous destination.
            Image(
                painter = painterResource(2131231093),
                contentDescription = null,
                modifier =
                    Modifier
                        .clickable { findNavController().navigateUp() }
                        .constrainAs(backButton) {
                            // Linking both top and bottom to the parent centres the icon
                            // vertically, and the start margin of Spacing.screenPadding lines it
                            // up with the section content.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start, margin = Spacing.screenPadding)
                            bottom.linkTo(parent.bottom)
                        },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(if (isDarkMode) AppColors.primaryLight else AppColors.primaryDark),
            )

            // uppercase() uses the default locale, so the casing of the title follows the device
            // language.
            Text(
                text = stringResource(2132018768).uppercase(),
                modifier =
                    Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        // With both sides linked to the parent and fillToConstraints, the title
                        // spans the full toolbar width, so TextAlign.Center centres it on the
                        // screen and not in the space beside the back icon.
                        width = Dimension.fillToConstraints
                    },
                color = if (isDarkMode) AppColors.neutralLight else AppColors.primaryDark,
                textAlign = TextAlign.Center,
                style = AppTypography.smallTypography.h5.copy(fontSize = 14.sp, lineHeight = 16.8.sp),
            )

            // The bottom divider is drawn only in light mode; in dark mode the black toolbar runs
            // straight into the black page background.
            if (!isDarkMode) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppColors.neutralLight)
                            .constrainAs(divider) {
                                // Anchored to the parent's bottom edge, so the 1dp line sits under
                                // the toolbar content at full width.
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            },
                )
            }
        }
    }

    /**
     * Marketing section: a tappable info block and a switch whose checked value comes from the
     * collected state and whose changes go out as events.
     */
    @Composable
    fun Marketing(
        isDarkMode: Boolean,
        state: SettingsScreenState,
        onEvent: (SettingsScreenEvent) -> Unit,
    ) {
        // Same read of isLoading as in Settings, which recomposes this section whenever that flow
        // emits.
        viewModel.isLoading.collectAsState().value

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(if (isDarkMode) AppColors.surfaceDark else Color.White)
                    .padding(Spacing.screenPadding),
        ) {
            AppText.Heading(
                TextProps(color = if (isDarkMode) Color.White else Color.Black, textAlign = TextAlign.Center),
                stringResource(2132018738),
            )
            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

            // The whole info block, label, icon and description, is one click target that opens
            // the marketing info page.
            Column(
                modifier = Modifier.clickable { openMarketingInfo() },
            ) {
                // SpaceBetween pushes the label to the start and the icon to the end; the label
                // wraps to at most two lines before it is cut with an ellipsis.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    AppText.Body(
                        TextProps(
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            color = if (isDarkMode) Color.White else Color.Black,
                        ),
                        stringResource(2132018742),
                    )
                    Image(
                        painter = painterResource(2131231267),
                        contentDescription = stringResource(2132018676),
                        modifier = Modifier.size(Spacing.iconSize),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.secondaryTextDark),
                    )
                }
                Spacer(modifier = Modifier.height(Spacing.screenPadding))
                // The description is limited to three lines with an ellipsis, so longer
                // translations are cut rather than pushing the switch down.
                AppText.Body(
                    TextProps(
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    ),
                    stringResource(2132018741),
                )
            }

            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.dividerSpacing))

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018737),
                )
                // Compose's Switch only shows what checked says, so a toggle shows up after the
                // view model handles MarketingEmailsToggled and state.marketingEmails changes; if
                // it never changes, the switch snaps back.
                Switch(
                    checked = state.marketingEmails,
                    onCheckedChange = remember(onEvent) {
                        { enabled: Boolean -> onEvent(SettingsScreenEvent.MarketingEmailsToggled(enabled)) }
                    },
                    modifier =
                        Modifier
                            .background(Color.Transparent, RoundedCornerShape(Spacing.iconSize))
                            .padding(Spacing.small),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = Color(0xFF34C759),
                            checkedTrackColor = AppColors.switchTrack,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.LightGray,
                        ),
                )
            }

            // onLinkClick ignores which link was tapped and always opens the privacy notice; the
            // link keeps the body colour and is told apart only by its underline.
            HtmlText(
                text = "Tick here to receive emails about our products, apps, sales, exclusive content and more. <a href='privacy'>View our privacy notice</a>",
                style = TextStyles.bodySmall,
                color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                linkStyle =
                    LinkStyle(
                        color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                        underline = true,
                    ),
                onLinkClick = { openPrivacyPolicy() },
            )
            // Bottom spacing so the section card ends below the HTML text before the next
            // separator.
            Spacer(modifier = Modifier.height(Spacing.rowSpacing))
        }
    }

    /**
     * Preferences section: three tappable unit rows followed by two switches, each reading and
     * writing the view model directly.
     */
    @Composable
    fun Preferences(isDarkMode: Boolean) {
        // Reading isLoading here recomposes this section on each emission, which is also when the
        // directly read preference values below are read again.
        viewModel.isLoading.collectAsState().value

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(if (isDarkMode) AppColors.surfaceDark else Color.White)
                    .padding(Spacing.screenPadding),
        ) {
            AppText.Heading(
                TextProps(color = if (isDarkMode) Color.White else Color.Black, textAlign = TextAlign.Center),
                stringResource(2132018704),
            )
            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

            // The full-width column is the tap target; the click handler is left to the view
            // model, and the current unit is shown beneath the title.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onHeightUnitClick() },
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018732),
                )
                Spacer(modifier = Modifier.height(Spacing.small))
                // heightUnitLabelRes maps the stored height unit to a string resource id, which
                // stringResource then resolves.
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    ),
                    stringResource(heightUnitLabelRes(viewModel.userPreferences.heightUnit)),
                )
            }

            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

            // Same pattern as the height row, for the distance unit.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onDistanceUnitClick() },
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018717),
                )
                Spacer(modifier = Modifier.height(Spacing.small))
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    ),
                    stringResource(
                        // Label chosen by the position of the distance unit constant
                        when (viewModel.userPreferences.distanceUnit.ordinal) {
                            // Example: ordinal 0 shows one label and ordinal 1 the other;
                            // reordering the enum constants swaps the labels, and a third constant
                            // reaches the else branch and throws NoWhenBranchMatchedException
                            // during composition.
                            0 -> 2132018402
                            1 -> 2132018401
                            else -> throw NoWhenBranchMatchedException()
                        },
                    ),
                )
            }

            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing))

            // Same pattern as the height row, for the weight unit.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onWeightUnitClick() },
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018731),
                )
                Spacer(modifier = Modifier.height(Spacing.small))
                // weightUnitLabel returns the text itself rather than a resource id, so no
                // stringResource call wraps it.
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    ),
                    weightUnitLabel(viewModel.userPreferences.weightUnit),
                )
            }

            SectionDivider(isDarkMode)
            // The switch rows use rowSpacing above them instead of the sectionSpacing used before
            // the unit rows.
            Spacer(modifier = Modifier.height(Spacing.rowSpacing))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018710),
                )
                // checked is read straight from viewModel.soundOn, and setSoundEnabled gets the
                // new value; the switch redraws only when this section recomposes and reads
                // soundOn again.
                Switch(
                    checked = viewModel.soundOn,
                    onCheckedChange = { viewModel.setSoundEnabled(it) },
                    modifier =
                        Modifier
                            .background(Color.Transparent, RoundedCornerShape(Spacing.iconSize))
                            .padding(Spacing.small),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = Color(0xFF34C759),
                            checkedTrackColor = AppColors.switchTrack,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.LightGray,
                        ),
                )
            }

            SectionDivider(isDarkMode)
            Spacer(modifier = Modifier.height(Spacing.rowSpacing))

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText.Body(
                    TextProps(
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = if (isDarkMode) Color.White else Color.Black,
                    ),
                    stringResource(2132018727),
                )
                // Same pattern as the sound switch: checked from viewModel.keepScreenOn, and
                // changes go to setKeepScreenOnEnabled.
                Switch(
                    checked = viewModel.keepScreenOn,
                    onCheckedChange = { viewModel.setKeepScreenOnEnabled(it) },
                    modifier =
                        Modifier
                            .background(Color.Transparent, RoundedCornerShape(Spacing.iconSize))
                            .padding(Spacing.small),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = Color(0xFF34C759),
                            checkedTrackColor = AppColors.switchTrack,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color.LightGray,
                        ),
                )
            }
        }
    }

    /**
     * About section: a heading and two text rows that open the terms and the privacy notice.
     */
    @Composable
    fun About(isDarkMode: Boolean) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(if (isDarkMode) AppColors.surfaceDark else Color.White)
                    .padding(Spacing.screenPadding),
        ) {
            AppText.Heading(
                TextProps(color = if (isDarkMode) Color.White else Color.Black, textAlign = TextAlign.Center),
                stringResource(2132018703),
            )
            SectionDivider(isDarkMode)
            // padding(top) comes before clickable in the chain, so the gap above the text is not
            // tappable and only the full-width text line starts openTermsAndConditions.
            AppText.Body(
                TextProps(
                    modifier =
                        Modifier
                            .padding(top = Spacing.sectionSpacing)
                            .fillMaxWidth()
                            .clickable { openTermsAndConditions() },
                    color = if (isDarkMode) Color.White else Color.Black,
                ),
                stringResource(2132017209),
            )
            SectionDivider(isDarkMode)
            // Same modifier order as the terms row; a tap opens the privacy notice through
            // openPrivacyPolicy.
            AppText.Body(
                TextProps(
                    modifier =
                        Modifier
                            .padding(top = Spacing.sectionSpacing)
                            .fillMaxWidth()
                            .clickable { openPrivacyPolicy() },
                    color = if (isDarkMode) Color.White else Color.Black,
                ),
                stringResource(2132018604),
            )
        }
    }

    /**
     * Padding comes before background, so the Spacing.screenPadding gap stays transparent and only
     * the 1dp line beneath it is coloured.
     */
    @Composable
    fun SectionDivider(isDarkMode: Boolean) {
        Box(
            modifier =
                Modifier
                    .padding(top = Spacing.screenPadding)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(if (isDarkMode) Color.Black else AppColors.neutralLight),
        )
    }

    /**
     * A 5dp full-width band in the page background colour; placed between sections, it makes them
     * read as separate cards.
     */
    @Composable
    fun SectionSeparator(isDarkMode: Boolean) {
        Box(
            modifier =
                Modifier
                    .height(5.dp)
                    .fillMaxWidth()
                    .background(if (isDarkMode) Color.Black else AppColors.neutralLight),
        )
    }

    /**
     * Footer centred at the bottom of the scrolling content: logo, heading and version text.
     */
    @Composable
    fun AppVersion(isDarkMode: Boolean) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In dark mode the logo is tinted white; in light mode colorFilter is null and the
            // drawable keeps its own colours.
            Image(
                painter = painterResource(2131231082),
                contentDescription = null,
                modifier = Modifier.padding(top = FooterDimens.logoPadding),
                colorFilter = if (isDarkMode) ColorFilter.tint(Color.White) else null,
            )
            AppText.Heading(
                TextProps(
                    modifier = Modifier.padding(top = FooterDimens.textPadding),
                    color = if (isDarkMode) Color.White else Color.Black,
                ),
                stringResource(2132018605),
            )
            // The version text is a fixed literal written in this composable, trailing spaces
            // included, and is not read at runtime.
            AppText.Body(
                TextProps(
                    modifier = Modifier.padding(top = FooterDimens.textPadding),
                    color = if (isDarkMode) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                ),
                "v2.54.0  ",
            )
            // The bottom spacer repeats the logo's top padding, so the footer has equal space
            // above and below.
            Spacer(modifier = Modifier.height(FooterDimens.logoPadding))
        }
    }
}
