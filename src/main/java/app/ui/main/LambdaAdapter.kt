/*
 * Adapts a one-argument callback to one of two actions chosen by kind: 0 opens the user agreement
 * screen from a MainActivity, and any other value reapplies the exercise picker filters with the
 * passed list.
 */
package app.ui.main

import android.content.Intent
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.agreements.UserAgreementActivity
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel
import app.summary.TermsAndConditions

class LambdaAdapter(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val doc = p as TermsAndConditions?
                if (doc != null) {
                    val intent = Intent(activity, UserAgreementActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an agreement screen already on top instead
                    // of stacking a second one, and its result comes back under request code 100.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("doc", doc)
                    intent.putExtra("view", false)
                    activity.startActivityForResult(intent, 100)
                }
            }
            else -> {
                val model = target as ExercisePickerViewModel
                @Suppress("UNCHECKED_CAST")
                model.applyFilters(p as List<Nothing>?, model.searchQuery.value, model.category, true)
            }
        }
    }
}
