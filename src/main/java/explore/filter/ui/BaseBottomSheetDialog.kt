package explore.filter.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FilterSheetBinding
import app.di.component.ComponentHolder
import app.sheet.ToolbarModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import explore.filter.domain.FilterButtonsState

/**
 * Hilt base of the explore filter sheet (ExploreFilterSheet): a bottom sheet with a header (title,
 * close and reset buttons as the header config says), a list and an apply button. Subclasses supply
 * the header, colour and flags and handle the three buttons. Its view models come from the
 * component's factory.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), ComponentHolder<Any> {
    /** Set between onCreateView and onDestroyView. */
    lateinit var binding: FilterSheetBinding

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    abstract fun isDraggable(): Boolean

    abstract fun getHeaderConfig(): ToolbarModel

    abstract fun getContainerColor(): Int

    abstract fun onCloseRequested()

    abstract fun onApplyClicked()

    abstract fun onClearClicked()

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be the explore filter's fragment component; the cast fails otherwise.
        if (!injected) {
            injected = true
            generatedComponent() as FilterInjector
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(isCancelable)
        dialog.behavior.isDraggable = isDraggable()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = getHeaderConfig()
        binding.titleView.text = header.title
        binding.closeButton.visibility = if (header.shouldShowCancelButton) View.VISIBLE else View.GONE
        binding.resetButton.visibility = if (header.shouldShowResetButton) View.VISIBLE else View.GONE
        binding.root.setBackgroundColor(getContainerColor())
        binding.closeButton.setOnClickListener { onCloseRequested() }
        binding.resetButton.setOnClickListener { onClearClicked() }
        binding.applyButton.setOnClickListener { onApplyClicked() }
    }

    /** Shows the apply and reset buttons' state for the current selection. */
    fun showButtonsState(state: FilterButtonsState) {
        binding.applyButton.isEnabled = state.isEnabled
        binding.applyButton.text = state.label
        binding.resetButton.isEnabled = state.resetButtonEnabled
        binding.resetButton.setTextColor(resources.getColor(state.resetTextColor, null))
    }
}
