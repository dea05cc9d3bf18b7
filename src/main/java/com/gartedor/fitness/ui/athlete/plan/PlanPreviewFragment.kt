/*
 * Shows a preview of one plan, loaded by the plan id in the screen's arguments. The view model is
 * asked for the plan once in onCreate; the view's toolbar, menu, buttons, Back handling and
 * observers are wired in onViewCreated. The binding and app bar listener are set while the view
 * exists and cleared in onDestroyView, so onCreateView must run before onViewCreated. Leaving by
 * the header button or by Back records analytics through the view model, then navigates up.
 */
package com.gartedor.fitness.ui.athlete.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewModel
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewState
import app.binding.CollapsingHeaderBinding
import app.binding.PlanPreviewBinding
import app.contentsync.CallbackLambda
import app.menu.MenuItemClickListener
import androidx.navigation.ui.NavigationUI
import app.plan.preview.HiltFragmentBase
import app.plan.preview.NavigationClickListener
import app.plan.preview.ActionClickListener2
import app.plan.preview.PlanLoadingObserver
import app.plan.preview.PlanPreviewFragmentArgs
import app.plan.preview.PlanPreviewStateObserver
import app.ui.collapse.ToolbarCollapseListener
import planpreview.PlanPreviewDomainModel

class PlanPreviewFragment : HiltFragmentBase() {
    /**
     * Holds the exact listener added to the app bar so onDestroyView can remove that same
     * instance; null when no view exists.
     */
    @JvmField
    var appBarOffsetListener: ToolbarCollapseListener? = null
    /**
     * Non-null only from onCreateView to onDestroyView; the !! in onViewCreated and onDestroyView
     * depend on that order.
     */
    @JvmField
    var binding: PlanPreviewBinding? = null
    val args: PlanPreviewFragmentArgs by navArgs()
    val viewModel: PlanPreviewViewModel by viewModels()

    /** The screen's arguments under the name its state observer reads. */
    val navArgs: PlanPreviewFragmentArgs get() = args

    override val hasCollapsingAppBar: Boolean = true

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    // Tracks leaving the preview, then navigates back.
    fun closePreview() {
        // Analytics is recorded before navigateUp, with the fixed screen name and the origin
        // screen taken from the arguments.
        viewModel.analytics.trackBackNavigation("planPreview", args.fromScreen)
        findNavController().navigateUp()
    }

    /** The header's back button: the same as leaving by Back. */
    fun onCloseClick() = closePreview()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated asks for the plan once per fragment instance,
        // not again each time its view is recreated from the back stack.
        viewModel.loadPlan(args.planId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflatedBinding: PlanPreviewBinding = PlanPreviewBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is dropped, since the app bar still holds it
        // and it refers to the old header's toolbar layout.
        binding!!.collapsingHeader.appBar.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarOffsetListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val retrievedBinding: PlanPreviewBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        val header: CollapsingHeaderBinding = retrievedBinding.collapsingHeader
        NavigationUI.setupWithNavController(
            header.toolbarLayoutView,
            header.toolbarView,
            findNavController()
        )
        header.toolbarView.inflateMenu(R.menu.menu_plan_preview)
        header.toolbarView.setOnMenuItemClickListener(MenuItemClickListener(this))
        val collapseListener: ToolbarCollapseListener =
            ToolbarCollapseListener(header.toolbarLayoutView)
        appBarOffsetListener = collapseListener
        header.appBar.addOnOffsetChangedListener(collapseListener)
        retrievedBinding.button.setOnClickListener(NavigationClickListener(this, 0))
        header.backButton.setOnClickListener(ActionClickListener2(0, this))
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not stack a second one.
        requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressed = CallbackLambda(1, this))
        viewModel.viewState.observe(viewLifecycleOwner, PlanPreviewStateObserver(this))
        viewModel.viewEvents.observe(
            viewLifecycleOwner,
            PlanLoadingObserver(retrievedBinding)
        )
        // Track the view right away when the plan is already loaded.
        val viewState: PlanPreviewViewState? = viewModel.currentViewState
        // Tracking fires only when the state is Content and the plan, its author and the author's
        // name are all non-null; any null skips it silently.
        if (viewState is PlanPreviewViewState.Content) {
            val plan: PlanPreviewDomainModel? = viewState.plan
            if (plan != null) {
                val author: AuthorImageDataModel? = plan.author
                if (author != null) {
                    val coachName: String? = author.name
                    if (coachName != null) {
                        viewModel
                                .analytics
                                .trackPlanViewed(coachName, plan.name)
                    }
                }
            }
        }
    }

}
