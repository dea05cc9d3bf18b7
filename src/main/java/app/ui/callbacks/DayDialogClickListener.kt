package app.ui.callbacks

import android.content.DialogInterface
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment
import kotlin.jvm.internal.Ref

// Kind 0 saves the day and navigates up; any other kind stores the chosen item index
class DayDialogClickListener(
    val kind: Int,
    val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as EditCustomDayFragment
                // saveDay runs before navigating up, while this fragment is still the current one.
                fragment.saveDay()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                val ref = target as Ref.IntRef
                // The chosen index goes into the shared IntRef held by whoever created this
                // listener.
                ref.element = which
            }
        }
    }
}
