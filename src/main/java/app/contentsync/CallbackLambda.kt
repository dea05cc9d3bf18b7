package app.contentsync

import app.workout2.WorkoutInfo

/**
 * Function object shared by several callbacks; [kind] selects which one runs.
 */
class CallbackLambda(val kind: Int, val target: Any) : Function1<Any?, Unit> {

    /**
     * Any kind other than 0 or 1 takes the reps-input branch; a target or argument of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        // buildList body: collects the non-null notes of every workout
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val workouts = target as List<WorkoutInfo>
            val acc = p1 as MutableList<String>
            for (w in workouts) {
                val text = w.notes
                // Workouts without notes add nothing, so the list can be shorter than workouts;
                // order follows workouts.
                if (text != null) acc.add(text)
            }
            Unit
        }
        // back press: closes the plan preview
        1 -> {
            val frag = target as com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
            frag.closePreview()
            Unit
        }
        // hands the entered text to the reps input view
        else -> {
            val view = target as com.gartedor.fitness.ui.perform.view.RepsInputView
            // The argument must be a non-null String here.
            val msg = p1 as String
            view.notifyValueChanged(msg)
        }
    }
}
