package ui.restTimer

/** The rest-timer spinner's phase, set from the train screen's events and the countdown. */
enum class Plan { Idle, Counting, Pause, Resume, Reset, EndEarly, Skip }
