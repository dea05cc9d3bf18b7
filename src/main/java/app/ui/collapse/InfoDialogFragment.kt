/*
 * Shows a dialog with a title, a subtitle and content text taken from the fragment arguments, plus
 * a back button that dismisses it. onCreateView inflates dialog_info and looks up four required
 * child views one at a time, and either builds a ToolbarTextBinding from them or throws, naming
 * the first ID that is missing. onViewCreated then fills in that binding, and onResume widens the
 * window to 90% of the screen. The binding exists only between onCreateView and onDestroyView.
 */
package app.ui.collapse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ToolbarTextBinding
import com.gartedor.fitness.R
import views.findViewByIdRecursive

class InfoDialogFragment : DialogFragment() {

    private var binding: ToolbarTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_info, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.back_button
        val backButton = findViewByIdRecursive<ImageButton>(R.id.back_button, view)
        if (backButton != null) {
            // missingId is moved forward before each lookup, so if that lookup fails it names the
            // view that could not be found.
            missingId = R.id.main_text
            val mainText = findViewByIdRecursive<TextView>(R.id.main_text, view)
            if (mainText != null) {
                missingId = R.id.secondary_text
                val secondaryText = findViewByIdRecursive<TextView>(R.id.secondary_text, view)
                if (secondaryText != null) {
                    missingId = R.id.title_text
                    val titleText = findViewByIdRecursive<TextView>(R.id.title_text, view)
                    if (titleText != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        val root = view as ConstraintLayout
                        binding = ToolbarTextBinding(
                                root,
                                backButton,
                                mainText,
                                secondaryText,
                                titleText
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if secondary_text is missing,
        // missingId still holds R.id.secondary_text and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references once the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set dialog width to 90% of the screen width
        val dm = resources.displayMetrics
        // For example, a screen 1080 pixels wide gives 972.0, which toInt truncates to 972.
        val width = dm.widthPixels * 0.9
        dialog?.apply {
            // The height stays WRAP_CONTENT, so the dialog is only as tall as its content.
            window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView either set binding or threw.
        // The binding's fields follow its constructor order: titleText holds main_text, subtitleText
        // secondary_text and actionText title_text.
        binding!!.run {
            // A missing argument sets the text to null, which a TextView shows as empty.
            actionText.text = arguments?.getString("title")
            subtitleText.text = arguments?.getCharSequence("subtitle")
            titleText.text = arguments?.getString("content")
            backButton.setOnClickListener { dismiss() }
        }
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
