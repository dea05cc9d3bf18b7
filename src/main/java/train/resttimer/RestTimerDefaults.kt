package train.resttimer

import timer.RestTimerMode

object RestTimerDefaults {
    /** The mode a workout starts with (the column default of restTimerConfig). */
    val TRAIN_REST_DEFAULT_MODE = RestTimerMode.Auto
}
