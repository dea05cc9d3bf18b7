/*
 * Delays, then plays the rest-timer sound on the main thread, passing the countdown in rounded
 * seconds.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun TrainViewModel.restTimerCountDownCoroutine(countDown: Long) {
    // For example, countDown 10000 with a threshold of 3000 waits 6600 ms.
    val safeDelay = countDown - countdownThresholdMillis - 400
    delay(safeDelay)
    withContext(Dispatchers.Main) {
        gsRestTimerSoundPool.play((countDown.toFloat() / 1000).roundToInt())
    }
}
