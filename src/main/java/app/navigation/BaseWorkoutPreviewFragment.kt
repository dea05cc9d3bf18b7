/*
 * Builds a collapsing-toolbar preview screen for a workout of type T and leaves the workout view
 * model and bindWorkout to subclasses. onCreateView inflates the layout, looks up each required
 * child and packs them into a ProfileScreenBinding held in binding. onViewCreated then wires that
 * binding: toolbar navigation and menu, an app-bar offset listener, a sticky bottom behavior,
 * click listeners, and observers of the view model's state and events. When
 * shouldObserveViewEvents returns true, plan previews collected from the view model fill the left
 * panel's card. onDestroyView detaches the offset listener and clears binding, so binding is
 * non-null only between onCreateView and onDestroyView.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.CardInfoBinding
import app.binding.CollapsingHeaderBinding
import app.binding.ComposeContainerBinding
import app.binding.ProfileScreenBinding
import app.binding.SectionWrapperBinding
import app.contentsync.Workout2
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitions
import app.menu.ToolbarMenuClickListener
import app.plan4.PlanPreviewDataModel
import androidx.navigation.ui.NavigationUI as ToolbarUtils
import app.ui.collapse.BaseScreenFragment
import app.ui.collapse.ToolbarCollapseListener
import viewutils.ChildViews as ViewFinder
import com.google.android.material.button.MaterialButton
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import com.gartedor.fitness.ui.common.SocialFollowView
import com.gartedor.fitness.ui.common.StickyBottomBehavior
import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Subclasses supply workoutViewModel, whose viewState and viewEvents drive the screen, and
 * bindWorkout. onCreateView and onDestroyView are final, so the binding lifecycle cannot be
 * changed by a subclass.
 */
abstract class BaseWorkoutPreviewFragment<T : Workout2> : BaseScreenFragment() {

    companion object {
        @JvmField
        val LEVEL_ICONS: Map<WorkoutLevel, Int> = mapOf(
            WorkoutLevel.Beginner to 2131231196,
            WorkoutLevel.Intermediate to 2131231198,
            WorkoutLevel.Advanced to 2131231197,
        )
    }

    /**
     * Assigned in onCreateView and set back to null in onDestroyView. Callers read it with !!, so
     * any access outside the view's lifetime throws.
     */
    var binding: ProfileScreenBinding? = null
    /**
     * Kept so that onDestroyView can remove the exact listener instance that onViewCreated added
     * to the app bar.
     */
    private var toolbarOffsetObserver: ToolbarCollapseListener? = null
    private var stickyBottomBehavior: StickyBottomBehavior? = null

    abstract val workoutViewModel: WorkoutPreviewViewModel<T>

    /**
     * Both flags are final and true, so no subclass can turn off the collapsing app bar or the
     * translucent status bar.
     */
    final override val hasCollapsingAppBar: Boolean = true
    final override val wantsTranslucentStatusBar: Boolean = true

    /**
     * With the default of false, the planPreview flow is never collected and the left panel is
     * never filled. Subclasses override this to enable the plan card.
     */
    open fun shouldObserveViewEvents(): Boolean {
        return false
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val view = inflater.inflate(2131558524, container, false)

        // Looks up a required child of the inflated layout; a missing one fails with its resource name.
        fun requireChild(id: Int, parent: View): View =
            ViewFinder.findChildViewById(id, parent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // Lookups whose results are discarded still enforce that the view exists, because
        // requireChild throws when it is absent.
        requireChild(2131361806, view) as TextView
        val primaryButton = requireChild(2131362019, view) as MaterialButton
        val frameLayout = requireChild(2131362020, view) as FrameLayout
        val contentLayout = requireChild(2131362262, view) as ConstraintLayout
        val detailsLayout = requireChild(2131362279, view) as ConstraintLayout
        requireChild(2131362281, view) as TextView
        val detailsGroup = requireChild(2131362284, view) as Group
        val sectionBinding = SectionWrapperBinding.bind(requireChild(2131362300, view))
        val descriptionText = requireChild(2131362402, view) as TextView
        requireChild(2131362403, view) as TextView
        val infoLayout = requireChild(2131362409, view) as ConstraintLayout
        val infoText = requireChild(2131362410, view) as TextView
        val socialFollowView = requireChild(2131362556, view) as SocialFollowView
        val socialLayout = requireChild(2131362557, view) as LinearLayout
        requireChild(2131362558, view) as TextView
        val headerBinding = CollapsingHeaderBinding.bind(requireChild(2131362810, view))
        val firstLabel = requireChild(2131362812, view) as TextView
        val secondLabel = requireChild(2131363002, view) as TextView
        requireChild(2131363003, view) as TextView

        // These children are searched inside composeRoot rather than the whole view, so the ids
        // only need to be unique within that container.
        val composeRoot = requireChild(2131363051, view)
        val composeView = requireChild(2131363049, composeRoot) as ComposeView
        requireChild(2131363390, composeRoot) as TextView
        val composeBinding = ComposeContainerBinding(composeView)
        val composeLayout = requireChild(2131363050, view) as ConstraintLayout

        // The same CoordinatorLayout instance fills two constructor slots of ProfileScreenBinding.
        val root = view as CoordinatorLayout
        requireChild(2131363148, view) as NestedScrollView

        // The card's views are looked up under cardRoot, and an id that also appears under
        // composeRoot resolves separately in each container.
        val cardRoot = requireChild(2131363387, view)
        val titleView = requireChild(2131363027, cardRoot) as TextView
        val subtitleView = requireChild(2131363030, cardRoot) as TextView
        val detailView = requireChild(2131363037, cardRoot) as TextView
        val tryFullPlanImageView = requireChild(2131363388, cardRoot) as ImageView
        requireChild(2131363390, cardRoot) as TextView
        val cardBinding = CardInfoBinding(titleView, subtitleView, detailView, tryFullPlanImageView)

        val leftPanel = requireChild(2131363389, view) as ConstraintLayout
        val bottomLayout = requireChild(2131363471, view) as ConstraintLayout
        val bottomGroup = requireChild(2131363474, view) as Group

        // Arguments are positional, so their order must match the ProfileScreenBinding constructor
        // exactly.
        binding = ProfileScreenBinding(
            root, primaryButton, frameLayout, contentLayout,
            detailsLayout, detailsGroup, sectionBinding, descriptionText, infoLayout,
            infoText, socialFollowView, socialLayout, headerBinding, firstLabel,
            secondLabel, composeBinding, composeLayout, root, cardBinding,
            leftPanel, bottomLayout, bottomGroup
        )
        return binding!!.root
    }

    /**
     * super runs first, then the app bar stops calling the offset listener. After that, the
     * references are dropped so nothing tied to the destroyed view is kept.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding!!.includedLayout.appBar.removeOnOffsetChangedListener(toolbarOffsetObserver)
        toolbarOffsetObserver = null
        stickyBottomBehavior = null
        binding = null
    }

    /**
     * with(binding!!) makes the binding's members resolve directly, and makes a bare this refer to
     * the binding rather than the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)
        val headerBinding = includedLayout
        // NavigationUI keeps the collapsing toolbar's title and up button in sync with the
        // fragment's nav controller.
        ToolbarUtils.setupWithNavController(
            headerBinding.toolbarLayoutView,
            headerBinding.toolbarView,
            this@BaseWorkoutPreviewFragment.findNavController()
        )
        headerBinding.toolbarView.apply {
            inflateMenu(2131689484)
            setOnMenuItemClickListener(
                ToolbarMenuClickListener(
                    this@BaseWorkoutPreviewFragment
                )
            )
        }
        // A new behavior is created for each view. It is attached only if frameLayout's params are
        // CoordinatorLayout.LayoutParams; otherwise the safe cast yields null and nothing is
        // assigned.
        stickyBottomBehavior = StickyBottomBehavior()
        toolbarOffsetObserver = ToolbarCollapseListener(headerBinding.toolbarLayoutView)
        headerBinding.appBar.addOnOffsetChangedListener(toolbarOffsetObserver)
        (frameLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            stickyBottomBehavior
        primaryButton.setOnClickListener(WorkoutClickListener(this@BaseWorkoutPreviewFragment, 0))
        headerBinding.backButton.setOnClickListener(NavigationClickListener(this@BaseWorkoutPreviewFragment, 0))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, before
        // binding is nulled.
        workoutViewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver(this@BaseWorkoutPreviewFragment))
        if (shouldObserveViewEvents()) {
            // The coroutine is cancelled with the view lifecycle, which ends the collect before
            // binding becomes null.
            viewLifecycleOwner.lifecycleScope.launch {
                val fragment = this@BaseWorkoutPreviewFragment
                val planPreview = fragment.workoutViewModel.planPreview
                planPreview.collect(object : FlowCollector<PlanPreviewDataModel?> {
                    override suspend fun emit(value: PlanPreviewDataModel?) {
                        val binding = fragment.binding!!
                        // A null emission changes nothing, so a panel already made visible stays
                        // visible with its previous content.
                        if (value != null) {
                            binding.leftPanel.visibility = View.VISIBLE
                            binding.toolbarLayout.apply {
                                val imageView = tryFullPlanImageView
                                val imageLoader = ImageLoader(imageView)
                                val imageUrl = value.image
                                val imageSize = ImageLoader.ImageSize.Medium
                                
                                // The Glide request loads the medium-size image, center-crops it
                                // and cross-fades it into the card's image view.
                                val requestBuilder = imageLoader.load(imageUrl, imageSize)
                                    .centerCrop()
                                
                                val transition = ImageTransitions.withCrossFade()
                                val requestBuilderWithTransition = requestBuilder.transition(transition)
                                
                                requestBuilderWithTransition.into(imageView)
                                detailView.text = value.name
                                // numberOfDays is passed as the format argument of the string
                                // resource.
                                subtitleView.text = fragment.resources.getString(2132018857, value.numberOfDays)
                                // If goal is null, the title text is set to null and appears
                                // empty.
                                titleView.text = value.goal?.title
                                // Tapping the plan image hands the fragment and this specific
                                // preview to PlanWorkoutClickListener.
                                imageView.setOnClickListener(
                                    PlanWorkoutClickListener(
                                        fragment,
                                        value
                                    )
                                )
                            }
                        }
                    }
                })
            }
        }
        // The listener runs after the first layout pass, when real sizes exist. For example, if
        // infoLayout is 300 px tall and tagsLayout's bottom is at 220, the share button moves up
        // by 80 px.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val yTranslation =
                    -(includedLayout.infoLayout.height - includedLayout.tagsLayout.bottom).toFloat()
                includedLayout.shareButton.apply {
                    translationY = yTranslation
                }
                // Removing itself inside the callback makes the adjustment run only once per view.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Because this is inside with(binding!!), LoadingStateObserver receives the
        // ProfileScreenBinding, not the fragment.
        workoutViewModel.viewEvents.observe(viewLifecycleOwner, LoadingStateObserver(this))
    }

    abstract fun bindWorkout(workout: T)
    /**
     * The first read resolves the Lazy, which creates or fetches the fragment-scoped
     * ProductViewmodel. Later reads return that same instance.
     */
    internal val productViewModel: ProductViewmodel
        get() = viewModelProvider.value

    /**
     * The property is declared after productViewModel, but the getter only reads it on demand,
     * after construction has completed.
     */
    private val viewModelProvider: Lazy<ProductViewmodel> = viewModels()
}
