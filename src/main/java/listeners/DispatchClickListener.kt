package listeners

import android.view.View
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import app.customdays.PlanListAdapter
import app.customdays.PlanSortPopupListener
import app.ui.collapse.InfoDialogFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.settings.SettingsFragment

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class DispatchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * [target] must match the type each kind casts to; a mismatch throws ClassCastException only
     * when the view is clicked.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // No listener of kind 0 is built.
            0 -> error("DispatchClickListener kind $kind")
            1 -> (target as InfoDialogFragment).let { f ->
                f.dismiss()
            }
            2 -> (target as PlanListAdapter).let { adapter ->
                val popup = PopupMenu(view!!.getContext(), view)
                popup.setOnMenuItemClickListener(PlanSortPopupListener(adapter))
                popup.getMenuInflater().inflate(R.menu.menu_plan_list_sort, popup.getMenu())
                popup.setGravity(GravityCompat.END)
                popup.show()
            }
            else -> (target as SettingsFragment).let { f ->
                f.findNavController().navigate(R.id.action_nav_menu_settings_to_nav_menu_settings_buy, null, null)
            }
        }
    }
}
