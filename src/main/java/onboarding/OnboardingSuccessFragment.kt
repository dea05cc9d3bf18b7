/*
 * Shows the onboarding success screen. It inflates the layout and builds a binding from the action
 * button, header and image view, throwing if any of them is missing. onViewCreated sets the
 * congratulation texts and makes the button finish onboarding through the parent. It then observes
 * the view model's state so that GenderImageObserver loads the matching illustration, and finally
 * seeds that state.
 */
package onboarding

import com.gartedor.fitness.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.binding.ButtonImageBinding
import app.binding.HeaderBinding
import app.injection.OnboardingActions
import app.onboarding2.OnboardingSuccessState
import ui.helpers.setValueFromState
import viewutils.ChildViews as ViewFinder
import com.google.android.material.button.MaterialButton
import com.gartedor.fitness.ui.onboarding.viewmodels.OnboardingSuccessViewModel

class OnboardingSuccessFragment : InjectableOnboardingSuccessFragment() {

    /**
     * Public so GenderImageObserver can reach the image view; null outside the view's lifetime.
     */
    var binding: ButtonImageBinding? = null

    /**
     * Fragment-scoped view model, created lazily on the first read of value.
     */
    private val viewModelLazy = viewModels<OnboardingSuccessViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_onboarding_success, container, false).let { view ->
            val actionButton = ViewFinder.findChildViewById(R.id.actionButton, view) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.actionButton)}")
            val headerBinding = ViewFinder.findChildViewById(R.id.headerFrame, view)?.let { HeaderBinding.bind(it) }
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.headerFrame)}")
            val imageView = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageView)}")
            ButtonImageBinding(
                view as ConstraintLayout,
                actionButton,
                headerBinding,
                imageView
            )
        }.let { binding ->
            this@OnboardingSuccessFragment.binding = binding
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            super.onViewCreated(view, savedInstanceState)
            this.includedLayout.run {
                subtitleView.text = getString(R.string.congratulations)
                titleView.text = getString(R.string.super_hero_caption)
            }
            // Does nothing when the parent fragment does not implement OnboardingActions.
            this.button.setOnClickListener { (parentFragment as? OnboardingActions)?.finishOnboarding() }
            viewModelLazy.value.run {
                // Tied to viewLifecycleOwner, so updates stop after onDestroyView and the
                // observer's binding!! is never reached with a null binding.
                state.observe(viewLifecycleOwner, GenderImageObserver(this@OnboardingSuccessFragment))
                // Builds a state whose userGender is the value of
                // userDataRepository.getHeightUnit() and passes it to mutableState through
                // setValueFromState. The observer chooses the image from that field.
                mutableState.setValueFromState { OnboardingSuccessState(userGender = userDataRepository.getHeightUnit()) }
            }
        }
    }
}
