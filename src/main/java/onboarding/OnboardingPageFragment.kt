/*
 * Builds an onboarding page by inflating its layout and assembling the binding by hand, and throws
 * when a required child view is missing. The binding lives from onCreateView to onDestroyView.
 * onViewCreated fills in the header and page counter and wires the control bar: the left button
 * returns to the first page and the right button continues.
 */
package onboarding

import com.gartedor.fitness.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.ControlBarBinding
import app.binding.HeaderBinding
import app.binding.WorkoutScreenBinding
import app.ui.main.ListChecks as ViewFinder

class OnboardingPageFragment : Fragment() {

    /**
     * Non-null only while the view exists, and onViewCreated dereferences it with !!.
     */
    private var binding: WorkoutScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_onboarding_imgs, container, false).let { view ->
            val controlBarBinding = ViewFinder.findChildViewById(R.id.control_bar_frame, view)?.let { ControlBarBinding.bind(it) }
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.control_bar_frame)}")
            val headerBinding = ViewFinder.findChildViewById(R.id.headerFrame, view)?.let { HeaderBinding.bind(it) }
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.headerFrame)}")
            // The preview image must exist in the layout, but the binding does not keep it
            ViewFinder.findChildViewById(R.id.preview, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.preview)}")
            // The cast requires the layout's root to be a ConstraintLayout and throws otherwise.
            WorkoutScreenBinding(
                view as ConstraintLayout,
                controlBarBinding,
                headerBinding
            )
        }.run {
            // Stored before the root is returned, so onViewCreated, which runs next, can read it.
            binding = this
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views, for example while it sits on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            super.onViewCreated(view, savedInstanceState)
            this.headerBinding.subtitleView.text = getString(R.string.onboarding_screen_counter)
            this.headerBinding.titleView.text = getString(R.string.continue_text)
            this.controlBarBinding.leftButton.visibility = View.VISIBLE
            // Fills the counter format with pageIndex and totalPage, for example 2 and 5. A
            // missing key reads as 0, and absent arguments pass null.
            controlBarBinding.titleView.text = getString(
                R.string.onboarding_screen_counter_text,
                arguments?.getInt("pageIndex"), arguments?.getInt("totalPage")
            )
            // Action 0 pops this page and resets the onboarding pager to page 0.
            controlBarBinding.leftButton.setOnClickListener(
                OnboardingClickListener(
                    this@OnboardingPageFragment, 0
                )
            )
            controlBarBinding.rightButton.setOnClickListener(PageContinueClickListener(this@OnboardingPageFragment))
        }
    }
}
