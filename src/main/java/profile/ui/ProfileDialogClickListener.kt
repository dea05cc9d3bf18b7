/*
 * Callers must pair kind 0 with a ProfileFragment target and every other kind with a Ref.IntRef
 * target. onClick casts target according to kind, so a mismatched pair fails at the cast.
 */
package profile.ui

import android.content.DialogInterface
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import kotlin.jvm.internal.Ref

class ProfileDialogClickListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // Kind 0 confirms the log out; any other kind records the chosen item.
        when (this.kind) {
            0 -> {
                val fragment = target as ProfileFragment
                val userViewModel = fragment.userViewModel.value
                val context = fragment.requireContext()
                userViewModel.logout(context, "confirmLogOut")
            }

            else -> {
                val selectedIndex = target as Ref.IntRef
                // Writing into the shared IntRef lets any code holding the same reference read the
                // last clicked position after the dialog closes.
                selectedIndex.element = which
            }
        }
    }

}
