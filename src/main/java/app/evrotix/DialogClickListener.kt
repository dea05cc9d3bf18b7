package app.evrotix

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.ui.custom.workut.ViewEvroTixFragment

/**
 * The confirm button of the custom workout screen's dialogs. Kind 0 (delete) removes the shown
 * saved workout with its exercises and leaves the screen; a workout already gone is skipped.
 */
class DialogClickListener(private val fragment: ViewEvroTixFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            val viewModel = fragment.sharedViewModel
            viewModel.realm.executeTransaction { realm ->
                SavedCustomDay.Query.day(viewModel.workoutId, realm)?.deleteFromRealmWithRelationships()
            }
            fragment.findNavController().navigateUp()
        }
    }
}
