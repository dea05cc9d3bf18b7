package app.train.usecases

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import java.util.Date

// Sends the milliseconds elapsed since the workout started, once per second, until the channel closes.
suspend fun (ProducerScope<Long>).WorkoutStartTimerLambda_invoke(useCase: TimerUseCase) {
	// The start time is read once. Later changes to the stored start are not seen.
	val startDate = useCase.trainWorkoutInProgressRepository.getWorkoutStartTime()
	while (!isClosedForSend) {
		// This uses the system clock directly, not a DateProvider.
		val difference = Date(System.currentTimeMillis()).time - startDate.time
		send(difference)
		delay(1000)
	}
}
