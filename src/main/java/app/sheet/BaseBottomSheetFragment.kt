/*
 * Base for list-style bottom sheet dialogs, where subclasses supply the toolbar model, whether the
 * sheet opens fully expanded, whether the action button shows, and the list background color.
 * onCreateView inflates the layout and builds the ListBinding, onViewCreated sets visibility,
 * spacing and clicks from the subclass answers, and onDestroyView clears the binding. Each of the
 * three click listeners runs its open hook before dismissing, so subclasses override
 * onPrimaryAction, onSecondaryAction or onDismissAction to react.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding
import app.ui.main.ListChecks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and onDestroyView
     * dereference it with !!, so they rely on that order.
     */
    var binding: ListBinding? = null

    abstract val toolbarModel: ToolbarModel

    abstract fun isExpandable(): Boolean

    abstract fun isFabVisible(): Boolean

    abstract fun getBackgroundColor(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132082700)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.attributes?.windowAnimations = 2132083008

        // Only expandable sheets get the listener that opens them at full height when shown.
        if (isExpandable())
            dialog.setOnShowListener(ExpandOnShowListener(this))

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(2131558547, container, false)
        // Id of the child being looked up, reported if it is missing
        var missingId = 2131362055
        // The lookups are nested so that a null result at any step skips the rest and falls
        // through to the exception below.
        val backButton = ListChecks.findViewByIdRecursive(2131362055, root) as ImageButton?
        if (backButton != null) {
            missingId = 2131362507
            val containerView = ListChecks.findViewByIdRecursive(2131362507, root) as FrameLayout?
            if (containerView != null) {
                missingId = 2131362553
                val actionButton = ListChecks.findViewByIdRecursive(2131362553, root) as MaterialButton?
                if (actionButton != null) {
                    missingId = 2131363083
                    val recyclerView = ListChecks.findViewByIdRecursive(2131363083, root) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363091
                        val emptyView = ListChecks.findViewByIdRecursive(2131363091, root) as TextView?
                        if (emptyView != null) {
                            missingId = 2131363362
                            val toolbarLayout = ListChecks.findViewByIdRecursive(2131363362, root) as ConstraintLayout?
                            if (toolbarLayout != null) {
                                missingId = 2131363360
                                val topToolbarText = ListChecks.findViewByIdRecursive(2131363360, root) as TextView?
                                if (topToolbarText != null) {
                                    // The inflated root must be a LinearLayout for this cast; it
                                    // becomes both the binding's root and the returned view.
                                    val layout = root as LinearLayout
                                    this.binding = ListBinding(layout, backButton, containerView, actionButton, recyclerView, emptyView, topToolbarText)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names that view's resource.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before the super call, so it throws if onCreateView did not build the binding.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)

        val safeToolbarModel = toolbarModel
        val showCancelButton = safeToolbarModel.shouldShowCancelButton

        // The back button and emptyView both follow the cancel flag, so they are shown or gone
        // together.
        binding.backButton.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        binding.titleView.text = safeToolbarModel.title

        val fabVisible = isFabVisible()

        // The gap below the last list item uses one dimension when the action button is visible
        // and another when it is not.
        val space = if (fabVisible) resources.getDimensionPixelSize(2131165496)
        else resources.getDimensionPixelSize(2131165353)
        binding.recyclerView.addItemDecoration(BottomSpaceDecoration(space))

        // The action button and its container both follow the same flag.
        binding.actionButton.visibility = if (fabVisible) View.VISIBLE else View.GONE
        binding.containerView.visibility = if (fabVisible) View.VISIBLE else View.GONE

        binding.recyclerView.setBackgroundColor(getBackgroundColor())

        // Each handler runs its hook first and only then dismisses the sheet.
        binding.backButton.setOnClickListener {
            onDismissAction()
            dismiss()
        }

        binding.emptyView.setOnClickListener {
            onSecondaryAction()
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            onPrimaryAction()
            dismiss()
        }
    }

    /**
     * Does nothing by default; the action button calls it before dismissal.
     */
    open fun onPrimaryAction() {

    }

    /**
     * Does nothing by default; emptyView's click calls it before dismissal.
     */
    open fun onSecondaryAction() {

    }

    /**
     * Does nothing by default; the back button's click calls it before dismissal.
     */
    open fun onDismissAction() {

    }
}
