package cache

import tracking2.SetIdentifier

/** In-memory state of the workout being tracked, shared by the train screen's set rows. */
object TrainWorkoutCache {
    /** The value typed into a set, offered as the hint of the sets after it. */
    var cache: HashMap<SetIdentifier, String> = HashMap()

    /** The sets completed so far; null until a workout in progress is loaded. */
    var completedSets: HashSet<SetIdentifier>? = null
}
