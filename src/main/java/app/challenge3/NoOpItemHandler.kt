package app.challenge3

import app.challenge2.PreviousChallengeUi

/** Пустой обработчик для прошедшего челленджа */
val NoOpItemHandler: (PreviousChallengeUi) -> Unit = {}
