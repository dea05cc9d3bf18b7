package app.worker

import androidx.work.Logger

object WorkerTags {
    @JvmField
    val index = 0

    init {
        // The tag is computed when the class is initialized; the result is not kept
        Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
