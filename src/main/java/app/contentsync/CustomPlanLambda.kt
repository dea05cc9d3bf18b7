/*
 * Packs two unrelated callbacks into one Function1, with kind picking the branch. Kind 0 treats
 * target as a workout list and fills the list passed in with every workout's equipment. Any other
 * kind treats target as the plan screen and applies a loaded plan, or its absence, to it. Callers
 * must pair kind with a matching target and argument, since each branch casts both and a value of
 * the wrong class fails its cast.
 */
package app.contentsync

import androidx.navigation.fragment.findNavController
import app.customplan.CustomPlanEntity
import app.workout2.WorkoutInfo
import com.gartedor.fitness.ui.custom.plan.CustomPlanDayActions
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Function object shared by two callbacks; [kind] selects which one runs.
 */
class CustomPlanLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // buildList body: gathers the equipment of every workout
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val workouts = target as List<WorkoutInfo>
            // p1 must be the mutable list being built; duplicates are kept, so equipment shared by
            // two workouts is added twice.
            val acc = p1 as MutableList<Any>
            for (w in workouts) acc.addAll(w.equipment)
            Unit
        }
        // shows the loaded plan, or leaves the screen when there is none
        else -> {
            val frag = target as ViewCustomPlanFragment
            // A null plan takes the navigation branch instead of binding anything.
            val plan: CustomPlanEntity? = p1 as CustomPlanEntity?
            if (plan == null) {
                frag.findNavController().u()
            } else {
                val binding = frag.binding
                binding.includedLayout.toolbar.setTitle(plan.name)
                // Without a customPlan the toolbar title is still set, but the adapter is left
                // untouched.
                plan.customPlan?.let { cp ->
                    val gender = frag.userViewModel.currentProfileGender
                    with(frag.adapter) {
                        this.gender = gender
                        // planUpdated runs in a coroutine on the main dispatcher, so it may run
                        // after the listener below is assigned.
                        GlobalScope.launch(Dispatchers.Main) {
                            frag.planUpdated(cp)
                        }
                        listener = CustomPlanDayActions(frag, plan, cp)
                    }
                }
            }
            Unit
        }
    }
}
