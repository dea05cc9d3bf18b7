/*
 * Loads an item shared by token and lets the user accept or discard it. onViewCreated wires the
 * toolbar, observes the view model's shared item and messages, shows a non-cancellable loading
 * dialog and asks the view model to fetch by the navigation token. The button and the shared-item
 * observer are helper classes that receive this fragment. Both confirm paths check helper's
 * conflicts: if there are any, their names are tracked and shown in an OK/Cancel dialog whose OK
 * runs the action; otherwise the action runs at once.
 */
package com.gartedor.fitness.ui.custom.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoordinatorButtonBinding
import app.binding.ToolbarBinding
import app.fitness.ui.ActionClickListener
import app.fitness.ui.ViewStateFunction
import app.premiumdropset.R
import app.ui.callbacks.SharedItemHandler
import app.ui.collapse.UserViewModelFragment
import app.resttimer.ui.ActionRunner as ConfirmCallback
import app.ui.widgets2.InvokeOnClickListener as ConfirmClickListener
import app.share.ExerciseLibraryChangeHelper
import app.share.FragmentClickListener
import app.share.FragmentNavigationFunction
import app.share.MultiCaseFunction
import app.share.ShareData
import app.share.ShareNameChangeListener
import app.share.ShareViewModel
import app.share.ShareViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.common.model.SharedItem

class ReceiveSharedFragment : UserViewModelFragment() {
    override val hasCollapsingAppBar = false

    val navArgs: ShareData by navArgs()

    /**
     * The view model is scoped to this fragment's own viewModelStore and built by
     * ShareViewModelFactory, which is given the fragment.
     */
    protected val viewModel by createViewModelLazy(
        ShareViewModel::class,
        { viewModelStore },
        factoryProducer = { ShareViewModelFactory(this) })
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that order.
     */
    var binding: CoordinatorButtonBinding? = null
    val callbacks = ShareNameChangeListener(this)
    var loadingDialog: AlertDialog? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so both
     * confirm paths require it to be set first.
     */
    lateinit var helper: ExerciseLibraryChangeHelper


    var sharedItem: SharedItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_shared_handler, container, false)
        // Updated before each lookup, so if any findViewById returns null the thrown message names
        // that view; for example, a button that is found with no toolbar reports R.id.toolbar.
        var missingId = R.id.button
        val binding = view.findViewById<MaterialButton>(R.id.button)?.let { button ->
            missingId = R.id.toolbar
            view.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                missingId = R.id.recycler_view
                view.findViewById<RecyclerView>(R.id.recycler_view)?.let { recycler ->
                    CoordinatorButtonBinding(
                        view as CoordinatorLayout,
                        button,
                        ToolbarBinding(toolbar),
                        recycler
                    )
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWithNavController installs its own navigation click handler, which the call two
        // lines below replaces; swapping these two calls would undo the custom handler.
        binding!!.toolbar.toolbarView.run {
            setupWithNavController(findNavController())
        }
        binding!!.toolbar.toolbarView.setNavigationOnClickListener(FragmentClickListener(this))
        viewModel.sharedItem.observe(viewLifecycleOwner, SharedItemHandler(this))
        // Null messages are skipped, so only non-null text produces a Snackbar.
        viewModel.message.observe(viewLifecycleOwner) {
            if (it != null) {
                Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
            }
        }
        binding!!.let {
            val listener = ActionClickListener(this)
            it.button.setOnClickListener(listener)
        }
        // The loading dialog is shown before fetchSharedItem, so it is already on screen when the
        // request starts, and back presses cannot dismiss it.
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(R.layout.dialog_loading)
        loadingDialog = builder.create()
        loadingDialog?.show()
        viewModel.fetchSharedItem(navArgs.token)
    }

    fun confirmSharedItems() {
        val navigate = FragmentNavigationFunction(this)
        if (helper.conflicts.isNotEmpty()) {
            // Both the plural count and the joined text come from getConflictNames; for two names,
            // Squat and Row, the count is 2 and the text is "Squat,Row".
            val namesCount = helper.getConflictNames().count()
            val joinedNames = helper.getConflictNames().joinToString(",")
            val names = resources.getQuantityString(R.plurals.conflict_names, namesCount, joinedNames)
            // Tracking happens before the dialog opens, so it is recorded even if the user then
            // cancels.
            userViewModel.tracker.trackList(navArgs.token, helper.getConflictNames())
            showConfirmDialog(
                getString(R.string.h_conflict_import),
                getString(R.string.d_conflict_import, names),
                ConfirmCallback(navigate)
            )
        } else navigate()
    }

    /**
     * Follows the same flow as confirmSharedItems, but uses the discard strings and a
     * MultiCaseFunction wrapped in ViewStateFunction as the OK action.
     */
    private fun confirmDismissItems() {
        val dismiss = MultiCaseFunction(this)
        if (helper.conflicts.isNotEmpty()) {
            val namesCount = helper.getConflictNames().count()
            val joinedNames = helper.getConflictNames().joinToString(",")
            val names = resources.getQuantityString(R.plurals.conflict_names, namesCount, joinedNames)
            userViewModel.tracker.trackList(navArgs.token, helper.getConflictNames())
            showConfirmDialog(
                getString(R.string.h_conflict_discard),
                getString(R.string.d_conflict_discard, names),
                ViewStateFunction(dismiss)
            )
        } else dismiss()
    }

    /**
     * When the fragment has no context, no dialog is built and onConfirm never runs. Cancel has no
     * listener, so it only closes the dialog.
     */
    fun showConfirmDialog(title: String, message: String, onConfirm: () -> Unit) {
        context?.run {
            val builder = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, ConfirmClickListener(onConfirm))
                .setNegativeButton(R.string.cancel, null)
            builder.create().show()
        }
    }

    /** Imports the shared workout: its library conflicts are confirmed first, then it is saved. */
    fun importWorkout() = confirmDismissItems()

    /** Imports the shared plan: its library conflicts are confirmed first, then it is saved. */
    fun importSharedItem() = confirmSharedItems()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no views are held once the view hierarchy is gone.
        binding = null
    }

    companion object  {
        const val DEFAULT_FLAG = 0
    }
}
