package progressusecases

/** The progress use case the view model component builds on the progress repository. */
typealias GetProgressUseCase = app.progress.domain.ProgressUseCaseImpl
