/*
 * Routes one value by kind: kind 0 hands an ArrayMap of asset entities to a WorkoutDaoImpl, and
 * any other kind handles a rest timer config for a TrainViewModel.
 */
package app.followalong.difficulty

import androidx.lifecycle.viewModelScope
import app.train.actions.HandleRestTimerConfig
import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.launch
import train.resttimer.RestTimerConfigState
import androidx.collection.ArrayMap

class RestTimerFunction(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as WorkoutDaoImpl).loadContentAssets(value as ArrayMap<String, asset.AssetEntity>)
            else -> {
                val model = target as TrainViewModel
                val restTimerData = value as RestTimerConfigState
                // Runs the handling as a coroutine in the view model's scope.
                model.viewModelScope.launch(block = HandleRestTimerConfig(model, restTimerData))
            }
        }
    }

}
