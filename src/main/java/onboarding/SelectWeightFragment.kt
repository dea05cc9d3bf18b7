package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SelectWeightBinding
import app.goal.Gender2
import app.goal.WeightUnit
import app.ui.collapse.ButtonStateResource
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMetricViewModel

/**
 * Onboarding page where the user picks the unit weights are shown in (kg or lb).
 */
class SelectWeightFragment : HiltInjectedFragment() {

    /**
     * The styles of the two unit buttons: before any choice, the chosen one and the other one.
     */
    enum class ButtonState { Init, Selected, UnSelected }

    override val hasCollapsingAppBar: Boolean
        get() = false

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    val viewModel: SelectMetricViewModel by viewModels()

    private var _binding: SelectWeightBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    internal val binding: SelectWeightBinding
        get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    internal val buttonStates = lazy { StatusIconSupplier(0).invoke() as Map<ButtonState, ButtonStateResource> }

    @Suppress("UNCHECKED_CAST")
    private val unitImages = lazy { UnitsIconSupplier(0).invoke() as Map<WeightUnit, Int> }

    @Suppress("UNCHECKED_CAST")
    private val altUnitImages = lazy { AltUnitsIconSupplier(0).invoke() as Map<WeightUnit, Int> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SelectWeightBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.titleView.text = getString(R.string.onboarding_weight_title)
        binding.header.subtitleView.text = getString(R.string.onboarding_weight_subtitle)
        binding.btnKg.setOnClickListener { viewModel.selectWeightUnit(WeightUnit.Metric) }
        binding.btnLb.setOnClickListener { viewModel.selectWeightUnit(WeightUnit.Imperial) }
        viewModel.state.observe(viewLifecycleOwner, WeightStateObserver(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the picture of the chosen unit (metric until one is chosen) in the user's gender's set.
     */
    fun updateSelection(selectedUnit: WeightUnit?, gender: Gender2) {
        val images = if (gender == Gender2.Male) unitImages.value else altUnitImages.value
        images[selectedUnit ?: WeightUnit.Metric]?.let(binding.image::setImageResource)
    }
}
