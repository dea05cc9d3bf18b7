/*
 * Carries out the day actions that the adapter reports, using the fragment's shared view model for
 * Realm access, settings and sharing. Sharing and deleting first look up a day by id. Sort changes
 * rebuild the observed query. Editing and details leave the screen through an activity or a
 * navigation action.
 */
package app.customdays

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.SharedItem
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity
import app.goal.SortOrder
import app.share.ShareController

class DayActionHandler(private val fragment: CustomDaysFragment) : CustomDayAdapter.DayActionListener {
    override fun share(id: String) {
        val viewModel = fragment.viewModel

        val shareCallback = object : ShareController.ShareCallback {
            override fun showMessage(msg: String) {
                Snackbar.make(fragment.binding!!.list, msg, Snackbar.LENGTH_LONG).show()
            }

            override fun getHostActivity(): FragmentActivity? {
                return fragment.activity
            }
        }

        // Nothing is shared when no day has this id or the day has no actualDay.
        SavedCustomDay.Query.day(id, viewModel.databaseRepo.getRealm())?.actualDay?.let {
            val shareItem = SharedItem(it)
            ShareController(viewModel.analytics, viewModel.sharingRepo).doShareItem(shareItem, shareCallback)
        }
    }

    override fun setSortOrder(sortOrder: SortOrder) {
        val viewModel = fragment.viewModel

        // Saved first, so getSortOrder and the header text report the new order on the next bind.
        viewModel.userSettingRepo.setSortOrder(sortOrder)
        val newCollection = SavedCustomDay.Query.days(viewModel.databaseRepo.getRealm(), sortOrder).findAll()
        // The old results lose their listeners before they are replaced, so only the newly sorted
        // collection keeps feeding the view model.
        viewModel.savedDaysLiveData.value?.removeAllChangeListeners()
        viewModel.savedDaysLiveData.value = newCollection
        newCollection.addChangeListener(ListUpdatePresenterListener(viewModel))
    }

    override fun getSortOrder(): SortOrder {
        return fragment.viewModel.userSettingRepo.getSortOrder()
    }

    override fun openEditor(id: String) {
        // Skipped when the fragment is detached and has no context.
        fragment.context?.let {
            fragment.startActivity(EditCustomWorkoutActivity.IntentBuilder.createIntent(it, id))
        }
    }

    override fun openDetails(id: String) {
        val controller = fragment.findNavController()
        controller.navigate(CustomHomeFragmentDirections.actionViewCustomWorkout(id))
    }

    override fun confirmDelete(id: String) {
        fragment.context?.let {
            val builder = AlertDialog.Builder(it)

            builder.setTitle(R.string.DeleteDayDialogTitle)
            builder.setMessage(R.string.DeleteDayDialogMessage)
            // The negative button carries the Delete action; Cancel has no listener and only
            // closes the dialog.
            builder.setNegativeButton(R.string.Delete, DeleteDayClickListener(fragment, id))
            builder.setNeutralButton(R.string.Cancel, null)
            builder.show()
        }
    }
}
