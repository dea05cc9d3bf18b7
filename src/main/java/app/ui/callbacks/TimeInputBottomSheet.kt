/*
 * Bottom sheet that hosts a time input and a save button. onCreateView inflates the layout, checks
 * that the required views exist and builds the binding. It then seeds the input from an optional
 * "initial" argument and wires the duration-change and save callbacks to dispatch objects that
 * hold this sheet. onDestroyView clears the binding, so it is non-null only between those two
 * calls.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonPanelBinding
import app.binding.TimeInputBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.gartedor.fitness.R

class TimeInputBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: ButtonPanelBinding? = null
    @Suppress("UNCHECKED_CAST")
    var durationListener: (Int) -> Unit = IgnoreIntCallback() as (Int) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.time_input_bottom_sheet,
            container, false
        )
        // Each required view is looked up explicitly. A missing one throws NullPointerException
        // naming its resource, so a layout mismatch fails at view creation.
        val button = view.findViewById<MaterialButton>(R.id.time_input_save_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.time_input_save_button)
                )
            )
        val content = view.findViewById<View>(R.id.time_input_toolbar_and_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(R.id.time_input_toolbar_and_content)
                )
            )
        val timeInputBinding = TimeInputBinding.bind(content)
        view.findViewById<Toolbar>(R.id.toolbar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(R.id.toolbar)
            )
        )
        binding = ButtonPanelBinding(view as ConstraintLayout, button, timeInputBinding)
        val timeInputView = timeInputBinding.exerciseInputWeightContainer
        // Without arguments, or without the "initial" key, the input keeps its own starting
        // duration.
        if (getArguments() != null && requireArguments().containsKey("initial")) {
            val duration = getArguments()?.getInt("initial") ?: 1
            timeInputView.setDurationInSeconds(duration)
        }
        @Suppress("UNCHECKED_CAST")
        timeInputView.onDurationChanged = DispatchingEventCallback(0, this) as (Int) -> Unit
        // The save click listener receives both the input view and this sheet.
        binding!!.button.setOnClickListener(DispatchingClickListener(0, timeInputView, this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        binding = null
    }
}
