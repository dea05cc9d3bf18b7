/*
 * Builds the custom home screen, which has two tabs and an expandable floating action menu.
 * onCreateView looks up every required child by id into a MainTabsBinding, and the screen cannot
 * be created unless all of them exist. onViewCreated reads that binding to connect a page adapter
 * to the tabs through a TabLayoutMediator, optionally opens the page given in navigation
 * arguments, wires the three floating buttons into a FabMenu and registers a back handler.
 * binding, tabMediator and fabMenu exist only between onCreateView and onDestroyView, and
 * onDestroyView releases them in that window.
 */
package com.gartedor.fitness.ui.custom.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.banner.BannerHost
import views.ViewLookup as BindingUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartedor.fitness.R
import app.customdays.CustomHomeFragmentBase as BaseFragment
import app.customdays.CustomHomeFragmentArgs
import app.customdays.CustomHomeViewModel
import app.customdays.SwitchLambda
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.MainTabsBinding
import customplan.repository.PlanRepository
import repository.UserSettingRepository as Router
import app.settings3.AppSettings
import tabstrategy.TabTitleStrategy

@AndroidEntryPoint
class CustomHomeFragment : BaseFragment() {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Injected by Hilt; together with navigator and analytics it is passed to the view model
     * factory below.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigator: AppSettings

    @Inject
    lateinit var analytics: PlanRepository

    /**
     * Non-null only from onCreateView until the end of onDestroyView; onViewCreated and
     * onDestroyView read it with !!, so both depend on that window.
     */
    private var binding: MainTabsBinding? = null

    /**
     * viewModels creates the view model on first access and keeps it for this fragment; the
     * factory wraps userViewModel and the three injected fields in CustomProgrammeArgs.
     */
    internal val viewModel: CustomHomeViewModel by viewModels(
        factoryProducer = { ViewModelFactory(UserVmArgs.CustomProgrammeArgs(userViewModel, analytics, navigator, router)) }
    )
    /**
     * Read from the fragment's arguments on first access; a null initPage leaves the pager on its
     * default page.
     */
    private val pageArgs by navArgs<CustomHomeFragmentArgs>()

    /**
     * Built in onViewCreated and cleared in onDestroyView; the tertiary button's click handler
     * reads it through ?., so a click after teardown does nothing.
     */
    var fabMenu: FabMenu? = null
    /**
     * Kept so onDestroyView can detach the tabs from the pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    override val isRootScreen: Boolean
        get() = true

    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onAttach(context: Context) {
        // Must come before the viewModel access: Hilt injects router, navigator and analytics
        // during super.onAttach, and the view model factory reads them.
        super.onAttach(context)

        // Forces the view model to be created.
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        val view: View = inflater.inflate(R.layout.fragment_custom_home, container, false)
        // Each required child is looked up in turn, and the first one missing throws
        // NullPointerException naming its id, so the binding is built only when all eight children
        // exist.
        val primaryFab: FloatingActionButton? =
            BindingUtils.findChildView(R.id.custom_home_create_plan, view) as FloatingActionButton?
        return if (primaryFab != null) {
            val primaryLabel: TextView? =
                BindingUtils.findChildView(R.id.custom_home_create_plan_text, view) as TextView?
            return if (primaryLabel != null) {
                val secondaryFab: FloatingActionButton? =
                    BindingUtils.findChildView(R.id.custom_home_log_workout, view) as FloatingActionButton?
                return if (secondaryFab != null) {
                    val secondaryLabel: TextView? =
                        BindingUtils.findChildView(R.id.custom_home_log_workout_text, view) as TextView?
                    return if (secondaryLabel != null) {
                        val scrim: View? = BindingUtils.findChildView(R.id.custom_home_scrim, view)
                        return if (scrim != null) {
                            val tertiaryFab: FloatingActionButton? =
                                BindingUtils.findChildView(R.id.custom_home_tertiary_fab, view) as FloatingActionButton?
                            return if (tertiaryFab != null) {
                                val tabs: TabLayout? =
                                    BindingUtils.findChildView(R.id.main_tabs, view) as TabLayout?
                                return if (tabs != null) {
                                    val pager: ViewPager2? =
                                        BindingUtils.findChildView(R.id.main_tabs_pager, view) as ViewPager2?
                                    return if (pager != null) {
                                        // The root of the layout must be a CoordinatorLayout,
                                        // otherwise this cast throws ClassCastException.
                                        binding = MainTabsBinding(
                                            view as CoordinatorLayout,
                                            primaryFab,
                                            primaryLabel,
                                            secondaryFab,
                                            secondaryLabel,
                                            scrim,
                                            tertiaryFab,
                                            tabs,
                                            pager,
                                        )
                                        view
                                    } else {
                                        // getResourceName gives the full package:type/name form of
                                        // the id for the error message.
                                        val missingId = view.resources.getResourceName(R.id.main_tabs_pager)
                                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                                    }
                                } else {
                                    val missingId = view.resources.getResourceName(R.id.main_tabs)
                                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                                }
                            } else {
                                val missingId = view.resources.getResourceName(R.id.custom_home_tertiary_fab)
                                throw NullPointerException("Missing required view with ID: ".plus(missingId))
                            }
                        } else {
                            val missingId = view.resources.getResourceName(R.id.custom_home_scrim)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    } else {
                        val missingId = view.resources.getResourceName(R.id.custom_home_log_workout_text)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    }
                } else {
                    val missingId = view.resources.getResourceName(R.id.custom_home_log_workout)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = view.resources.getResourceName(R.id.custom_home_create_plan_text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = view.resources.getResourceName(R.id.custom_home_create_plan)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    /**
     * The adapter is cleared and the mediator detached while binding is still set, so the pager
     * drops the page adapter and the tabs stop following the pager before the views go away.
     */
    override fun onDestroyView() {
        val binding = this.binding!!
        binding.pager.adapter = null
        tabMediator?.detach()
        fabMenu = null
        tabMediator = null
        super.onDestroyView()
        // Cleared last so the views are not held after the view is destroyed; a later onCreateView
        // sets it again.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        val pageAdapter = PageAdapter(this)

        binding.pager.adapter = pageAdapter
        // The mediator asks the title strategy to configure each tab it creates, using the page
        // adapter.
        val mediator = TabLayoutMediator(
            binding.tabs,
            binding.pager,
            TabTitleStrategy(
                2,
                pageAdapter
            )
        )
        // apply runs attach and then yields the mediator itself. Attaching must follow setting the
        // adapter, because TabLayoutMediator.attach throws when the pager has no adapter.
        tabMediator = mediator.apply(TabLayoutMediator::attach)

        // Maps the navigation page to the adapter's page type and jumps to its index without
        // animation; for example, Plan becomes PageType.Plans, and if pages lists Workouts then
        // Plans, the pager opens at index 1.
        pageArgs.initPage?.let { page ->
            val pageType = when (page) {
                CustomPage.Workout -> PageAdapter.PageType.Workouts
                CustomPage.Plan -> PageAdapter.PageType.Plans
            }
            binding.pager.setCurrentItem(
                pageAdapter.pages.indexOf(pageType),
                false
            )
        }

        binding.apply {
            // Toggles the menu from its current expanded state; FabMenu ignores the call while an
            // animation is still running.
            tertiaryFab.setOnClickListener {
                fabMenu?.let { menu -> menu.animate(!menu.expanded) }
            }
            // The view model receives the fragment so it can act from it.
            primaryFab.setOnClickListener {
                viewModel.createPlan(fragment = this@CustomHomeFragment)
            }
            secondaryFab.setOnClickListener {
                viewModel.logWorkout(fragment = this@CustomHomeFragment)
            }

            // The host view joins the dimmed overlays only when context is a BannerHost; otherwise
            // only scrim is used.
            fabMenu = FabMenu(
                fab = tertiaryFab,
                menu = listOf(
                    FabMenu.FabMenuItem(
                        button = primaryFab,
                        titleView = primaryLabel
                    ),
                    FabMenu.FabMenuItem(
                        button = secondaryFab,
                        titleView = secondaryLabel
                    )
                ),
                mainOverlayView = scrim,
                otherOverlayView = (context as? BannerHost)?.getView()
            )
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view adds a fresh one instead of stacking them.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this.viewLifecycleOwner,
                onBackPressed = SwitchLambda.Case0(this)
            )
    }
}
