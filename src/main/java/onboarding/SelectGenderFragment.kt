package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.gartedor.fitness.R
import app.binding.AppButtonsBinding
import app.binding.HeaderBinding
import app.ui.collapse.SwipeTouchListener
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel
import app.goal.Gender2
import app.ui.collapse.ButtonStateResource
import com.gartedor.fitness.ui.onboarding.viewmodels.GenderEvent
import ui.helpers.setValueFromState

class SelectGenderFragment : InjectableSelectGenderFragment() {

    override val wantsTranslucentStatusBar get() = true

    override val hasCollapsingAppBar get() = false

    internal val viewModel : SelectGenderViewModel by viewModels()
    internal var binding: AppButtonsBinding? = null


    private val hideIconsLazy = lazy { GenderIconResources() }
    private val revealIconsLazy = lazy { GenderAvatarResources() }
    private val selectedIconsLazy = lazy { GenderIconIds() }

    @Suppress("UNCHECKED_CAST")
    internal val maleButtonStates get() = hideIconsLazy.value.invoke() as Map<Gender2, ButtonStateResource>
    @Suppress("UNCHECKED_CAST")
    internal val femaleButtonStates get() = revealIconsLazy.value.invoke() as Map<Gender2, ButtonStateResource>
    @Suppress("UNCHECKED_CAST")
    internal val genderImages get() = selectedIconsLazy.value.invoke() as Map<Gender2, Int>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        val view = inflater.inflate(R.layout.app_buttons, container, false)
        // Tracks the view id being looked up so the error names the missing one
        var id = 2131362038
        // Each lookup must succeed before the next one runs; the first null falls through to the
        // throw with id still holding that lookup.
        val firstButton = view.findViewById<AppCompatButton?>(id)
        if (firstButton != null) {
            id = R.id.btn2
            val secondButton = view.findViewById<AppCompatButton?>(id)
            if (secondButton != null) {
                id = 2131362046
                val thirdButton = view.findViewById<AppCompatButton?>(id)
                if (thirdButton != null) {
                    id = 2131362626
                    val headerView = view.findViewById<View?>(id)
                    if (headerView != null) {
                        val headerBinding: HeaderBinding = HeaderBinding.bind(headerView)
                        id = 2131362762
                        val image = view.findViewById<ImageView?>(id)
                        if (image != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException here.
                            val binding = AppButtonsBinding(
                                view as ConstraintLayout,
                                firstButton,
                                secondButton,
                                thirdButton,
                                headerBinding,
                                image
                            )
                            this.binding = binding
                            return view
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id names that missing view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps no views after they are destroyed; onCreateView sets the binding again before the
        // next onViewCreated.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The gender state is reset on every resume as well as after the view is created.
        viewModel.state.setValueFromState(::initialGenderState)
    }

    /**
     * The gender shown when the page opens: the one chosen on this page, else the stored one with
     * next still disabled.
     */
    private fun initialGenderState(): GenderEvent =
        viewModel.state.value ?: GenderEvent.SetGender(viewModel.userDataRepository.getHeightUnit(), false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView always runs first and either sets this or throws.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            header.subtitleView.text = getString(R.string.app_what_do_you_identify_as)
            header.titleView.text = getString(R.string.app_gender)

            firstButton.setOnClickListener { viewModel.selectGender(Gender2.Female) }

            secondButton.setOnClickListener { viewModel.selectGender(Gender2.Male) }

            thirdButton.setOnClickListener { viewModel.selectGender(Gender2.PreferNotToSay) }

            // The cast needs the context to be a FragmentContextWrapper or null; anything else
            // throws.
            image.setOnTouchListener(object : SwipeTouchListener(requireContext()) {
                override fun onSwipeRight() {
                    viewModel.selectGender(Gender2.Male)
                }

                override fun onSwipeLeft() {
                    viewModel.selectGender(Gender2.Female)
                }
            })

            // Tied to the view lifecycle, so updates stop once the view is destroyed and the
            // binding cleared.
            viewModel.state.observe(
                viewLifecycleOwner,
                SelectionObserver(this@SelectGenderFragment)
            )
        }
        viewModel.state.setValueFromState(::initialGenderState)
    }

}
