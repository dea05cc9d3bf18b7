/*
 * On gaining focus, calls focusView on the focused view and sets the fragment's focusOnResume
 * flag. Losing focus does nothing.
 */
package app.search.ui

import android.view.View
import com.gartedor.fitness.ui.search.view.SearchFragment
import ui.helpers.focusView

class SearchFocusListener(
    val fragment: SearchFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.findFocus().focusView()
            fragment.focusOnResume = true
        }
    }
}
