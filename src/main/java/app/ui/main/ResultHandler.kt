/*
 * Adapts a one-argument callback chosen by kind. With 0 the argument is an Intent, which a
 * MainActivity.IntentHandlingTask coroutine handles on the main thread. Any other value treats the
 * argument as a search query and reapplies the exercise picker filters.
 */
package app.ui.main

import android.content.Intent
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResultHandler(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val intent = p as Intent
                // A GlobalScope coroutine is not cancelled when the activity is destroyed.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = MainActivity.IntentHandlingTask(intent, activity, null)
                )
            }
            else -> {
                val model = target as ExercisePickerViewModel
                val query = p as String?
                model.applyFilters(model.selectedFilters.value, query, model.category, true)
            }
        }
    }
}
