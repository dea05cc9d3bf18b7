package app.ui.custom

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkoutScreenBinding2 as WorkoutScreenBinding
import app.ui.collapse.UserViewModelFragment
import app.ui.listeners.ActionClickListener
import app.ui.listeners2.FormFieldBindingCallback
import androidx.activity.addCallback

/**
 * Base screen with a toolbar, a list and three action buttons.
 */
abstract class BaseExplanationFragment : UserViewModelFragment() {

    companion object {
        const val NO_ACTION = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads elsewhere throw outside
     * that window.
     */
    var binding: WorkoutScreenBinding? = null

    /**
     * Final, so subclasses cannot turn on the collapsing app bar.
     */
    final override val hasCollapsingAppBar = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = WorkoutScreenBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to unwrap because onCreateView has already set the binding.
        val b = binding!!
        b.toolbar.setNavigationOnClickListener(FragmentClickListener(this, NO_ACTION))
        setupToolbar()
        setupRecyclerView(b.list)

        b.backButton.setOnClickListener(FragmentIndexClickListener(this, 0))
        b.skipButton.setOnClickListener(ClickDispatcher(this, 0))
        b.nextButton.setOnClickListener(ActionClickListener(1, this))
        // Triple order maps first to next, second to back and third to skip.
        val labels = getButtonLabels()
        b.skipButton.text = labels.third
        b.backButton.text = labels.second
        b.nextButton.text = labels.first

        // Registers the back press handler with the fragment's view lifecycle as owner.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = FormFieldBindingCallback(1, this)
        )
    }

    abstract fun setupToolbar()

    abstract fun setupRecyclerView(recyclerView: RecyclerView)

    abstract fun getButtonLabels(): Triple<String, String, String>

    abstract fun resetPlayer()

    abstract fun onSkipClicked()

    abstract fun onStartClicked()

    /** The system back press leaves the screen like the toolbar's navigation button. */
    fun onBackClicked() = resetPlayer()

    /** A screen with content shows its footer controls. */
    fun setHasContent(hasContent: Boolean) = setControlsVisible(hasContent)

    /**
     * Shows or hides the footer controls; the skip button is hidden while they are shown.
     */
    fun setControlsVisible(isVisible: Boolean) {
        // Call only while the view exists; the binding is null otherwise.
        with(binding!!) {
            // Must run before the visibility changes so they are animated.
            TransitionManager.beginDelayedTransition(content)

            footer.visibility = if (isVisible) View.VISIBLE else View.GONE
            // INVISIBLE keeps the skip button's space so the layout does not shift.
            skipButton.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        }
    }
}
