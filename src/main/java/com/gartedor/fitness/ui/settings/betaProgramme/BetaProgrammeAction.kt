package com.gartedor.fitness.ui.settings.betaProgramme

/** What the beta programme screen sends its view model (see BetaProgrammeViewModel.sendAction). */
enum class BetaProgrammeAction {
    /** The feedback link: opens the messenger for the survey. */
    OptInToSurvey,
    /** OK on the opt-out alert: the switch goes off and the alert closes. */
    OptOutAlertSeen,
    /** Cancel on the opt-out alert: the switch stays on and the alert closes. */
    CancelOptOutAlert,
}
