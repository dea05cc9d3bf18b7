/*
 * One function object serves two screens, chosen by index. Index 0 forwards a back press to the
 * author fragment. Any other index sets the edit custom day toolbar title from the page state. The
 * fragment is cast to the type that matches the index, so a mismatched pair throws
 * ClassCastException.
 */
package athlete.plans.author

import androidx.activity.OnBackPressedCallback
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment
import viewmodel.PageViewModel

class DispatchingFunction1(
    private val fragment: BaseScreenFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (index) {
            // Back press on the author screen
            0 -> {
                val authorFragment = fragment as AuthorFragment
                // The argument must be an OnBackPressedCallback, though only this cast uses it.
                o as OnBackPressedCallback
                authorFragment.handleBackPressed()
            }

            // Toolbar title of the edit custom day screen for the given mode
            else -> {
                val editFragment = fragment as EditCustomDayFragment
                // A null mode throws.
                when (o as PageViewModel.State?) {
                    PageViewModel.State.Editing -> editFragment.binding!!.toolbar.setTitle(2132017441)
                    PageViewModel.State.Creating -> editFragment.binding!!.toolbar.setTitle(2132017442)
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
