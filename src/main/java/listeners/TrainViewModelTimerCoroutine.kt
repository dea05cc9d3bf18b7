package listeners

import android.view.View
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * The rest timer's pause/resume button on the train screen: a click pauses a running countdown
 * and resumes a paused one.
 */
class TrainViewModelTimerCoroutine(val viewModel: TrainViewModel) {
    companion object {
        fun onViewClicked(target: TrainViewModelTimerCoroutine, view: View?) {
            val viewModel = target.viewModel
            if (viewModel.isRestTimerRunning()) viewModel.pauseRestTimer() else viewModel.resumeRestTimer()
        }
    }
}
