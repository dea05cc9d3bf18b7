/*
 * Hosts the editor for a custom workout plan. It creates a new plan when the intent has no plan
 * id, and otherwise loads the plan with that id. onCreate seeds the view model, restores saved
 * state, inflates the layout and, when a day id is also passed, starts the navigation graph on
 * that day's settings screen. Edited days come back through onSaveDay, which picks a name,
 * replaces, appends or removes the day in the view model's list, then renumbers and saves.
 * onCloseRequested either saves and finishes or navigates up, depending on how the activity was
 * opened.
 */
package com.gartedor.fitness.ui.custom.edit.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment
import com.gartedor.fitness.ui.custom.edit.EditScreen.ScreenState
import app.ui.custom.FinishOnDeletedObserver
import app.ui.custom.InjectableActivity
import kotlinx.coroutines.launch

class EditCustomPlanActivity : InjectableActivity(),
    EditCustomDayFragment.EditCustomDayHost {

    private val viewModel by viewModels<EditCustomPlanViewModel>()

    /**
     * Set only when the activity opened straight onto a day; it decides whether a close request
     * saves and finishes or just steps back in navigation.
     */
    private var dayEditorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips all setup when the activity is already finishing, so neither the view model nor
        // the layout is touched.
        if (isFinishing) return

        val planId = this.intent?.getStringExtra(ARG_PLAN_ID)

        viewModel.apply {
            cachedName = planId
            // A null plan id means creating; otherwise the plan loads in a coroutine, so its data
            // may arrive after the rest of onCreate has run.
            when (planId) {
                null -> _mutableScreenState.value = ScreenState.Creating

                else -> viewModelScope.launch { loadPlan(planId, editExisting = false) }
            }
        }

        // Reapplies edits stored by onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        }

        val rootView = layoutInflater.inflate(R.layout.edit_plan_activity, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as ConstraintLayout)

        viewModel.screenState.observe(this, FinishOnDeletedObserver(this))

        // An unknown day id finishes the activity instead of opening the editor.
        this.intent?.getStringExtra(ARG_DAY_ID)?.let { dayId ->
            val day = viewModel.findDay(dayId)
            if (day != null) {
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

                val navController = navHost.navController

                // The graph's start destination is replaced so the day settings screen opens
                // first, and the graph receives both ids as arguments.
                val navGraph = navController.navInflater.inflate(R.navigation.edit_day_graph)
                    .apply {
                        setStartDestination(R.id.fragmentEditDaySettings)
                    }

                navController.setGraph(navGraph, bundleOf(ARG_DAY_ID to day.id, ARG_PLAN_ID to planId))

                dayEditorShown = true
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onCloseRequested() {
        if (dayEditorShown) {
            lifecycleScope.launch {
                viewModel.save { finish() }
            }
        } else {
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigateUp()
        }
    }

    override fun onSaveDay(id: String, name: String, exercises: ArrayList<MutableCustomExercise>) {
        val nameToUse = viewModel.run {
            when {
                // A blank name gets the first free default; with days named Untitled Workout 1 and
                // 2, the new day becomes Untitled Workout 3, and if all numbers up to 1000 are
                // taken, it falls back to 1.
                name.isNotBlank() -> name
                else -> {
                    val dayNames = days.map { it.name }

                    // first default name not taken by an existing day
                    (1..1000).asSequence()
                        .map { String.format("Untitled Workout %d", it) }
                        .firstOrNull { !dayNames.contains(it) }
                        ?: String.format("Untitled Workout %d", 1)
                }
            }
        }

        // The exercises are copied into a new list, so later changes to the caller's list do not
        // reach the stored day.
        val updatedDay = MutableCustomDay(id, nameToUse, 0, "", ArrayList(exercises))

        viewModel.run {
            val existingDay = findDay(id)

            when {
                // An unchanged day returns early, without renumbering or saving.
                updatedDay == existingDay -> {
                    // no op
                    return
                }

                // A day left with no exercises is deleted rather than saved.
                updatedDay.exercises.isEmpty() -> {
                    removeDay(id)
                }
                else -> {
                    if (existingDay != null) {
                        // The day is replaced at its old index so the order of days is kept.
                        days.indexOfFirst { it.id == updatedDay.id }.takeUnless { it == -1 }
                            ?.let { pos ->
                                days.removeAt(pos)
                                days.add(pos, updatedDay)
                            }

                        renumberDays()

                        saveExistingPlan()
                    } else {
                        // A day not yet in the plan is appended at the end.
                        days.add(updatedDay)

                        renumberDays()

                        // create plan
                        when (mutablePlanState.value?.customPlan) {
                            // With no plan stored yet, one is built from the name input (empty
                            // when null) and the current days, and saved as new.
                            null -> {
                                val mutablePlan = MutableCustomPlan(
                                    name = nameInput.value.orEmpty(),
                                    days = days
                                )

                                viewModelScope.launch {
                                    saveNewPlan(mutablePlan)
                                }
                            }
                            else -> {
                                saveExistingPlan()
                            }
                        }
                    }
                }
            }
        }
    }

    object IntentFactory {

        fun createIntent(context: Context, planId: String?): Intent {
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack instead of
            // stacking another; a null plan id opens the editor in creating mode.
            return Intent(context, EditCustomPlanActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(ARG_PLAN_ID, planId)
        }
    }

    /**
     * These keys serve both as intent extras and as navigation arguments for the day editor.
     */
    companion object {
        const val ARG_PLAN_ID = "planId"
        const val ARG_DAY_ID = "dayId"

        /** Opens the editor of [planId] straight on its day [dayId] (a plan day card's edit). */
        fun launch(dayId: String, planId: String, context: Context) =
            context.startActivity(IntentFactory.createIntent(context, planId).putExtra(ARG_DAY_ID, dayId))

        /** The factory of this activity's launch intents. */
        @JvmField val defaultValue = IntentFactory
    }
}
