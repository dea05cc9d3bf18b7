package mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the Compose content of [composeContent]. [collectData] starts the
 * collection of the view models' flows once the view exists, and [applyStatusBarColor] paints the
 * status bar with the colour resource in [statusBarColor].
 */
abstract class ComposeFragment : Fragment() {
    @ColorRes
    var statusBarColor: Int = 0

    @Composable
    abstract fun composeContent()

    open fun collectData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { composeContent() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectData()
    }

    /** Does nothing while no colour is set. */
    fun applyStatusBarColor() {
        if (statusBarColor == 0) return
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
    }
}
