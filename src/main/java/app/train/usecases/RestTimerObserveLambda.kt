/*
 * Emits rest timer states. The first is measured from the start date, then one follows each second
 * measured from the current time. The first negative remaining value is emitted and then ends the
 * loop. Progress is remaining time over duration, clamped to 0..1.
 */
package app.train.usecases

import app.workout.session2.remainingMillis
import kotlinx.coroutines.delay
import train.resttimer.RestTimerData
import train.resttimer.RestTimerState
import java.util.Date

class RestTimerObserveLambda (
	private val useCase: RestTimerUseCase,
	private val restTimerConfig: RestTimerData,
	private val startDate: Date
) : suspend (kotlinx.coroutines.flow.FlowCollector<RestTimerState>) -> Unit {
	override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<RestTimerState>) {
		// A zero duration gives progress 0 instead of dividing by zero.
		fun progressOf(elapsed: Long, total: Long): Float =
			if (total != 0L) (elapsed.toFloat() / total).coerceIn(0f, 1f) else 0f

		// With no stored end date, the start date serves as the end.
		val endDate = restTimerConfig.endDate ?: startDate
		val duration = restTimerConfig.duration

		val initialRemaining = remainingMillis(startDate, endDate, duration)
		collector.emit(
			RestTimerState(
				remainingTimeTotalMillis = initialRemaining,
				progress = progressOf(initialRemaining, duration),
				remainingTimeSeconds = (initialRemaining / 1000).toInt()
			)
		)
		// A timer already past its end emits this one state and stops.
		if (initialRemaining < 0) return

		delay(1_000L)

		while (true) {
			val now = useCase.dateProvider.now()
			val remaining = remainingMillis(now, endDate, duration)
			collector.emit(
				RestTimerState(
					remainingTimeTotalMillis = remaining,
					progress = progressOf(remaining, duration),
					remainingTimeSeconds = (remaining / 1000).toInt()
				)
			)
			// Exactly zero remaining is emitted and ticks once more; remaining seconds truncate,
			// so 1,500 ms shows 1.
			if (remaining < 0) break
			delay(1_000L)
		}
	}
}
