/*
 * Shows a bottom sheet with tabs over a view pager of notes pages for one workout session.
 * newInstance puts the session id and an optional step id into the arguments, and onViewCreated
 * reads them back to build the pager adapter and link the tabs. onCreateDialog adds a show
 * listener that expands the sheet. onResume sets the root height from the screen height. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.gartedor.fitness.ui.perform

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.gartedor.fitness.R
import app.binding.TabPagerLayoutBinding
import app.ui.collapse.SharedIntHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AddNotesDialogFragment : BottomSheetDialogFragment() {

    private var _binding: TabPagerLayoutBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet can only be expanded once it is showing, because its behavior state is applied
        // at that point.
        dialog.setOnShowListener(::onSheetShown)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TabPagerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to let the old view
        // hierarchy be released.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The height is worked out again on every resume, so a change to
        // SharedIntHolder.sharedValue takes effect when the user comes back to the sheet.
        updateDialogHeight(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a session id, no adapter is attached and the pager stays empty. A missing step
        // id is passed on as null.
        arguments
            ?.getString(ARG_SESSION_ID)
            ?.let { sessionId ->
                val stepId = arguments?.getString(ARG_SESSION_EDIT_STEP_NOTE, null)
                val adapter = InProgressWorkoutNotesPageAdapter(
                    currentWorkoutSessionId = sessionId,
                    startEditingStepId = stepId,
                    fragment = this,
                )
                binding.viewPager.adapter = adapter

                // Creates one tab per adapter page and takes its title from adapter.getTitle. The
                // adapter must already be set before attach is called.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                ) { tab, position -> configureTabTitle(adapter, tab, position) }.attach()
            }
    }

    private fun updateDialogHeight(view: View) {
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val desiredMargin = resources.getDimensionPixelSize(R.dimen.sixteen_dp)
        val keyboardHeight = SharedIntHolder.sharedValue ?: 0
        val layoutParams = view.layoutParams
        // For example, a 2000 px screen, a margin of 48 px and a shared value of 600 give a height
        // of 1352 px. A null shared value subtracts nothing.
        layoutParams.height = screenHeight - desiredMargin - keyboardHeight
        view.layoutParams = layoutParams
    }

    companion object {
        const val ARG_SESSION_ID = "id"
        const val ARG_SESSION_EDIT_STEP_NOTE = "steoId"

        fun newInstance(
            session: String,
            createNoteForStepId: String? = null,
        ) = AddNotesDialogFragment()
            .apply {
                arguments = bundleOf(ARG_SESSION_ID to session, ARG_SESSION_EDIT_STEP_NOTE to createNoteForStepId)
            }

        private fun configureTabTitle(adapter: InProgressWorkoutNotesPageAdapter, tab: TabLayout.Tab, i: Int) {
            tab.text = adapter.getTitle(i)
        }

        private fun onSheetShown(dialog: DialogInterface?) {
            // The safe cast skips the expansion when the dialog is not a BottomSheetDialog.
            val bottomSheetDialog = dialog as? BottomSheetDialog
            if (bottomSheetDialog != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
