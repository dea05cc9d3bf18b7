/*
 * When the dialog's delete button is pressed, runs DeleteDayTransaction synchronously in a Realm
 * transaction; the button index is ignored.
 */
package app.customdays

import android.content.DialogInterface

class DeleteDayClickListener(private val fragment: CustomDaysFragment, private val dayId: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.databaseRepo.getRealm().executeTransaction(DeleteDayTransaction(dayId))
    }
}
