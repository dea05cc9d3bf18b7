/*
 * For each remaining-time value of the observed rest timer, updates the notification text and
 * schedules a single countdown sound near the end. On expiry it stops the timer state and the
 * service and posts a finished notification. Between emissions it reads and writes shared state on
 * the service (running, remainingTime).
 */
package resttimer

import android.content.Intent
import app.train.usecases.RestTimerFlatMapLambda
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.train.services.RestTimerForegroundService
import com.gartedor.train.viewmodels.TrainViewModel
import formatting.TextFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartTimerCoroutine(
    private val service: RestTimerForegroundService
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val restTimerUseCase = service.timerController
        // flatMapLatest switches to a fresh inner flow on each observed timer; upstream runs on
        // Main, and an exception ends the flow silently.
        val restTimerFlow =
            restTimerUseCase.trainRestTimerInProgressRepository.observeRestTimer()
                .flatMapLatest(RestTimerFlatMapLambda(restTimerUseCase))
                .flowOn(Dispatchers.Main)
                .catch { throwable ->
                    // Tag and message are only evaluated, nothing is logged
                    TrainViewModel::class.simpleName
                    throwable.message
                }

        restTimerFlow.collectLatest { time ->
            service.foregroundServiceHelper.updateNotification(
                TextFormatter.formatDuration(time.remainingTimeTotalMillis)
            )
            val currentTime = time.remainingTimeTotalMillis
            // Fires at 7 s or less; the running flag stops later emissions from scheduling another
            // sound.
            if (currentTime <= 7000L && !service.running) {
                service.running = true
                service.scope.launch(Dispatchers.Default) {
                    // Waits until about 5.4 s remain, so 7000 gives 1600 ms; a negative delay
                    // returns at once. play gets the captured value in whole seconds, here 7.
                    delay(currentTime - 5000L - 400)
                    // Play the countdown sound on the main thread
                    withContext(Dispatchers.Main) {
                        service.timerStateFlow.play(
                            (currentTime.toFloat() / 1000).roundToInt()
                        )
                    }
                }
            }

            // Ends at zero or below, or when the new value exceeds the previous one stored below.
            if (currentTime <= 0L || service.remainingTime < currentTime) {
                service.timerStateFlow.stop()
                service.stopTimerService()
                service.foregroundServiceHelper.sendTimerFinishedNotification(
                    Intent(service, MainActivity::class.java),
                    service.resources.getString(2132018668),
                    service.resources.getString(2132018667)
                )
            }
            service.remainingTime = currentTime
        }
    }
}
