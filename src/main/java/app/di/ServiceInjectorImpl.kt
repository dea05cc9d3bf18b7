/*
 * Injects RestTimerForegroundService with a new RestTimerUseCase and three values from
 * AppComponent.
 */
package app.di

import com.gartedor.train.services.RestTimerForegroundService
import core.utils.SystemDateProvider
import train.resttimer.TrainRestTimerInProgressRepositoryImpl
import app.train.usecases.RestTimerUseCase

class ServiceInjectorImpl(
    val component: AppComponent,
) : ServiceBase() {

    override fun injectRestTimerForegroundService(service: RestTimerForegroundService) {
        // Each injection builds a new use case over its own repository on createTrainWorkoutDao()
        // and a SystemDateProvider.
        service.timerController = RestTimerUseCase(
            TrainRestTimerInProgressRepositoryImpl(component.createTrainWorkoutDao()),
            SystemDateProvider(),
        )
        service.foregroundServiceHelper = component.createAppResources.get()
        service.timerStateFlow = component.createSoundController.get()
        service.notificationStateFlow = component.createDateProvider()
    }
}
