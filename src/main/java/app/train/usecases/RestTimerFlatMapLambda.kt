/*
 * Maps each new rest timer data value to a fresh per-second state flow. The start moment is read
 * when the value arrives, outside the flow builder, not when the flow is collected.
 */
package app.train.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import train.resttimer.RestTimerData
import train.resttimer.RestTimerState

class RestTimerFlatMapLambda (private val useCase: RestTimerUseCase) : suspend (RestTimerData) -> Flow<RestTimerState> {
	override suspend fun invoke(latestValue: RestTimerData): Flow<RestTimerState> {
		val startDate = useCase.dateProvider.now()
		return flow {
			RestTimerObserveLambda(useCase, latestValue, startDate).invoke(this)
		}
	}
}
