/*
 * Activity that edits a single custom workout day. onCreate loads the day into the view model and
 * starts a navigation graph on the workout editor fragment. When the edit fragment calls
 * onSaveDay, a blank name is replaced with the first free "Untitled Workout N". An existing saved
 * day is then updated if its content changed, or a new one is created and tracked, and the
 * activity finishes. Saved state is delegated to the view model, and a recreated activity reloads
 * the day from it.
 */
package com.gartedor.fitness.ui.custom.edit.workout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import app.customedit.CreateSavedCustomDayTransaction
import app.customedit.CustomWorkoutEditViewModel
import app.customedit.EditCustomWorkoutBaseActivity
import app.customedit.ProviderLambda
import app.followalong.DayChangeHandler
import transactions.UpdateSavedDayTransaction
import app.topLift.listeners.DefaultFactoryProvider
import app.topLift.listeners.StoreOwnerProvider
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment

class EditCustomWorkoutActivity : EditCustomWorkoutBaseActivity(), EditCustomDayFragment.EditCustomDayHost {
    companion object {
        const val defaultCode = 0
    }

    object IntentBuilder {
        fun createIntent(
            context: Context,
            selectedDay: String?
        ): Intent {
            val intent = Intent(context, EditCustomWorkoutActivity::class.java)
            // Together these flags make an instance already in the task receive the intent, with
            // the activities above it cleared, instead of a new instance stacking on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A null selectedDay is stored as a null extra, so onCreate calls loadDay(null).
            intent.putExtra("dayId", selectedDay)
            return intent
        }
    }

    /**
     * Created on first access and scoped to this activity's view model store.
     */
    val viewModel: CustomWorkoutEditViewModel by ViewModelLazy(
        CustomWorkoutEditViewModel::class,
        StoreOwnerProvider(this),
        DefaultFactoryProvider(ProviderLambda(0, this))
    )

    override fun onSaveDay(id: String, name: String, exercises: ArrayList<MutableCustomExercise>) {
        var customName = name
        if (customName.isBlank()) {
            // Add a new title.
            var i = 1
            // Tries numbers 1 to 1000 in order; if "Untitled Workout 1" and "Untitled Workout 2"
            // already exist, the day gets "Untitled Workout 3".
            while (i < 1_001) {
                val name = "Untitled Workout %d".format(i)
                if (SavedCustomDay.Query.workoutsWithName(name, viewModel.realm).findFirst() == null) {
                    // Found an untitled yet unused title.
                    customName = name
                    break
                } else {
                    i++
                }
            }

            // If all 1000 names are taken, the name falls back to "Untitled Workout 1" even though
            // a saved workout already has it.
            if (customName.isBlank()) {
                customName = "Untitled Workout %d".format(1)
            }
        }
        // The exercises are copied into a new list, so later changes to the caller's list do not
        // reach newDay.
        val newDay = MutableCustomDay(id, customName, 0, "", ArrayList(exercises))
        val realm = viewModel.realm
        // A matching uuid means the loaded saved day is being edited; any other id creates a new
        // saved day.
        if (id == (viewModel.savedDay)?.uuid) {
            // The write is skipped when the content equals the stored day under MutableCustomDay
            // equality.
            if (newDay != (viewModel.savedDay?.actualDay)) {
                realm.executeTransaction(UpdateSavedDayTransaction(newDay))
            }
        } else {
            realm.executeTransaction(CreateSavedCustomDayTransaction(newDay))
            viewModel.analytics.trackBannerClick(customName)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup is skipped if the base class is already finishing the activity.
        if (!isFinishing) {
            val view = layoutInflater.inflate(R.layout.activity_edit_custom_workout, null, false)
                ?: throw NullPointerException("rootView")
            setContentView(view as ConstraintLayout)

            if (savedInstanceState == null) {
                val id = intent?.getStringExtra("dayId")
                viewModel.loadDay(id)

                // Read straight after loadDay, so it is null unless loadDay has already filled
                // day.
                val dayId = viewModel.day.value?.id

                val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
                val navInflater = navHostFragment.navController.navInflater
                val graph = navInflater.inflate(R.navigation.edit_custom_day_navigation)
                // Set before setGraph so the graph opens on the workout editor rather than on its
                // default start.
                graph.setStartDestination(R.id.edit_custom_workout_fragment)

                val args = Bundle()
                args.putString("dayId", dayId)
                args.putString("planId", null)

                navHostFragment.navController.setGraph(graph, args)
            } else {
                // On recreation only the view model is reloaded, from the id stored under "dayID"
                // if there is one.
                val dayId = savedInstanceState.getString("dayID")

                if (dayId != null) {
                    viewModel.loadDay(dayId)
                }
            }

            // Registered on both paths and tied to this activity's lifecycle.
            viewModel.dayState.observe(
                this,
                ChangedCallback(DayChangeHandler(1, this))
            )
        }
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Runs after the base class has written its own state, letting the view model add its own.
        viewModel.onSaveInstanceState(outState)
    }
}
