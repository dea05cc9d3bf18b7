/*
 * Records whether the soft keyboard is showing by reading the content view's IME insets on every
 * global layout pass and storing the result in KeyboardState.isVisible.
 */
package train.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gartedor.train.TrainFragment
import keyboard.KeyboardState

class KeyboardVisibilityListener(
    val fragment: TrainFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A detached fragment, a missing content view or absent insets all fall through to false,
        // so the flag is never null.
        KeyboardState.isVisible = fragment.activity?.let { activity ->
            val view: View = activity.findViewById<View>(android.R.id.content) ?: return@let null
            ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
        } ?: false
    }
}
