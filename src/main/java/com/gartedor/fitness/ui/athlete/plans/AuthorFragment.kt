/*
 * Shows an author's screen with a collapsing header and two content lists, one of plan summaries
 * and one of workout summaries. onCreate starts loading content for the athlete ID from the
 * navigation arguments, before any view exists. onCreateView builds the binding from the required
 * child views. onViewCreated wires the toolbar, adapters, observers and back handling to the
 * view's lifecycle, and onDestroyView undoes that wiring. The binding is set only between
 * onCreateView and onDestroyView, and both onViewCreated and onDestroyView assert it with !!, so
 * they must run inside that window.
 */
package com.gartedor.fitness.ui.athlete.plans

import athlete.plans.author.AuthorClickListener
import athlete.plans.author.AuthorFragmentArgs
import athlete.plans.author.AuthorStateObserver
import athlete.plans.author.BaseAuthorFragment
import athlete.plans.author.DispatchingFunction1 as CallbackHandler1
import athlete.plans.author.DispatchingFunction0
import athlete.plans.author.LoadingStateObserver
import app.binding.CollapsingHeaderBinding
import app.binding.HomeContentBinding
import app.ui.collapse.ContentAdapter
import app.ui.collapse.ToolbarCollapseListener
import app.summary.PlanSummary
import app.summary.WorkoutSummary
import views.ViewLookup
import toolbar.setupCollapsingToolbar
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexboxLayout
import androidx.activity.addCallback
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorFragmentViewModel
import com.gartedor.fitness.ui.athlete.plans.viewmodel.BuildContentLambda
import com.gartedor.fitness.ui.common.SocialFollowView
import com.gartedor.fitness.ui.home.HomeContentSection
import kotlinx.coroutines.launch

class AuthorFragment : BaseAuthorFragment() {

    override val hasCollapsingAppBar: Boolean = true

    /**
     * The JVM getter is renamed so it does not clash with getViewModel() below, which would
     * otherwise compile to the same JVM method name.
     */
    @get:JvmName("viewModel")
    val viewModel: AuthorFragmentViewModel by viewModels()
    /**
     * navArgs returns a lazy holder; the arguments bundle is parsed only when value is first read,
     * which happens in onCreate and again in navigateToAthlete.
     */
    val navArgs = navArgs<AuthorFragmentArgs>()

    fun getViewModel() = viewModel

    /**
     * Holds the views only for the lifetime of the fragment's view; it is null before onCreateView
     * and after onDestroyView.
     */
    private var binding: HomeContentBinding? = null
    val ui: HomeContentBinding? get() = binding

    /**
     * Kept so that onDestroyView can remove the same listener instance that onViewCreated added to
     * the app bar.
     */
    private var toolbarOffsetListener: ToolbarCollapseListener? = null

    /**
     * Both adapters are fields of the fragment, so they survive view recreation; they are attached
     * in onViewCreated and detached in onDestroyView.
     */
    val firstSectionItems = ContentAdapter<PlanSummary>()
    val secondSectionItems = ContentAdapter<WorkoutSummary>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = viewModel
        val athleteId = navArgs.value.athleteId
        // The load runs in the view model's scope rather than the view's, so it keeps going across
        // view recreation and is started once per fragment instance rather than once per view.
        viewModel.viewModelScope.launch(block = BuildContentLambda(viewModel, athleteId, null))
    }


    override val wantsTranslucentStatusBar: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
   ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_plan_and_workout_author_header, container, false)
        val coordinatorLayout: CoordinatorLayout
        val title: TextView
        val subTitle: TextView
        val tags: FlexboxLayout
        val socialFollow: SocialFollowView
        val followers: Group
        val collapsingLayout: CollapsingHeaderBinding
        val firstSectionTitle: HomeContentSection
        val assignedTo: Group
        val secondSectionTitle: HomeContentSection

        // Every required child view must be present, otherwise the missing ID is reported.
        val titleView = ViewLookup.findChildViewById(R.id.head_title, rootView)
        title = titleView as TextView?
            ?: throw rootView.resources.missingViewException(R.id.head_title)

        val subTitleView = ViewLookup.findChildViewById(R.id.head_subtitle, rootView)
        subTitle = subTitleView as TextView?
            ?: throw rootView.resources.missingViewException(R.id.head_subtitle)

        val tagsView = ViewLookup.findChildViewById(R.id.tags, rootView)
        tags = tagsView as FlexboxLayout?
            ?: throw rootView.resources.missingViewException(R.id.tags)

        val socialFollowsView = ViewLookup.findChildViewById(R.id.social_follows, rootView)
        socialFollow = socialFollowsView as SocialFollowView?
            ?: throw rootView.resources.missingViewException(R.id.social_follows)

        val followersCountView = ViewLookup.findChildViewById(R.id.number_of_followers, rootView)
        followersCountView as TextView?
            ?: throw rootView.resources.missingViewException(R.id.number_of_followers)

        val followersGroupView = ViewLookup.findChildViewById(R.id.followers_group, rootView)
        followers = followersGroupView as Group?
            ?: throw rootView.resources.missingViewException(R.id.followers_group)

        // This view is used only through its own binding class, so it is checked for null but not
        // cast.
        val collapsingLayoutView = ViewLookup.findChildViewById(R.id.collapsing_layout, rootView)
            ?: throw rootView.resources.missingViewException(R.id.collapsing_layout)
        collapsingLayout = CollapsingHeaderBinding.bind(collapsingLayoutView)

        val firstSectionView = ViewLookup.findChildViewById(R.id.first_content_section, rootView)
        firstSectionTitle = firstSectionView as HomeContentSection?
            ?: throw rootView.resources.missingViewException(R.id.first_content_section)

        // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
        coordinatorLayout = rootView as CoordinatorLayout

        val scrollView = ViewLookup.findChildViewById(R.id.home_scroll_view, rootView)
        scrollView as NestedScrollView?
            ?: throw rootView.resources.missingViewException(R.id.home_scroll_view)

        val showAllView = ViewLookup.findChildViewById(R.id.show_all_group, rootView)
        showAllView as TextView?
            ?: throw rootView.resources.missingViewException(R.id.show_all_group)

        val assignedToView = ViewLookup.findChildViewById(R.id.assigned_to_group, rootView)
        assignedTo = assignedToView as Group?
            ?: throw rootView.resources.missingViewException(R.id.assigned_to_group)

        val secondSectionView = ViewLookup.findChildViewById(R.id.second_content_section, rootView)
        secondSectionTitle = secondSectionView as HomeContentSection?
            ?: throw rootView.resources.missingViewException(R.id.second_content_section)

        this.binding = HomeContentBinding(
            coordinatorLayout,
            title,
            subTitle,
            tags,
            socialFollow,
            followers,
            collapsingLayout,
            firstSectionTitle,
            coordinatorLayout,
            assignedTo,
            secondSectionTitle,
        )
        return coordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Throws if the binding was never set or was already cleared.
        val binding = this.binding!!
        // Detaching the lists' adapters keeps the fragment-scoped adapters from still referencing
        // views that are being destroyed.
        binding.firstContentSection.binding.items.setAdapter(null)
        binding.secondContentSection.binding.items.setAdapter(null)
        // The listener must be removed while it is still stored, so this comes before it is set to
        // null.
        binding.collapsingLayout.appBar.removeOnOffsetChangedListener(toolbarOffsetListener)
        toolbarOffsetListener = null
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before super, so a missing binding fails here before the base class
        // does any work.
        val binding = this.binding!!

        super.onViewCreated(view, savedInstanceState)

        with(binding.collapsingLayout) {
            val navController = findNavController()
            setupCollapsingToolbar(toolbarLayoutView, toolbarView, navController)
            toolbarView.inflateMenu(R.menu.plan_content_menu)
            // Every menu item, whichever is clicked, runs the same dispatcher with NO_FLAGS;
            // returning true marks the click as consumed.
            toolbarView.setOnMenuItemClickListener { DispatchingFunction0(this@AuthorFragment, NO_FLAGS)(); true }
            toolbarOffsetListener = ToolbarCollapseListener(toolbarLayoutView).also {
                appBar.addOnOffsetChangedListener(it)
            }
        }

        binding.firstContentSection.setDefaultAdapter(firstSectionItems)
        binding.firstContentSection.title = resources.getString(R.string.title_workouts)

        binding.secondContentSection.setDefaultAdapter(secondSectionItems)
        binding.secondContentSection.title = resources.getString(R.string.title_assigned_to)


        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // state updates cannot reach a cleared binding.
        viewModel.viewState.observe(viewLifecycleOwner, AuthorStateObserver(this))

        binding.collapsingLayout.backButton.setOnClickListener(AuthorClickListener(this))
        binding.collapsingLayout.bookmarkIcon.setOnClickListener(DispatchingFunction0(this, NO_FLAGS))


        // The callback is tied to the view's lifecycle, so it is removed with the view and
        // registered again each time onViewCreated runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = CallbackHandler1(this, NO_FLAGS))


        // LoadingStateObserver receives this view's binding directly, which is safe only because
        // the observer is dropped together with the view.
        viewModel.viewEvents.observe(viewLifecycleOwner, LoadingStateObserver(binding))

    }

    fun navigateToAthlete() {
        // The analytics call records the back navigation before leaving the screen, passing
        // "athlete" and the fromScreen argument from the navigation arguments.
        viewModel.analytics.trackBackNavigation("athlete", navArgs.value.fromScreen)
        findNavController().navigateUp()
    }

    /**
     * Back presses take the same path as navigateToAthlete, so they are tracked and then navigate
     * up.
     */
    fun handleBackPressed() = navigateToAthlete()

    /**
     * The message carries the full resource name, such as "com.gartedor.fitness:id/tags", so a
     * missing view can be identified from the log. getResourceName throws if the ID is unknown.
     */
    private fun Resources.missingViewException(id: Int) =
        NullPointerException("Missing required view with ID: " + getResourceName(id))

    companion object {

        // The value passed as the second argument to every dispatcher and callback wrapper created
        // in onViewCreated.
        const val NO_FLAGS = 0
    }
}
