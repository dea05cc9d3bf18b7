package perform

import formatting.Event

/** A one-off event of the perform-workout screen that says whether to act (see PerformWorkoutFragment.handleEvent). */
typealias PerformEvent = Event<Boolean>
