package train.resttimer.millis

import train.resttimer.RestTimerConfigState

// The rest duration under the name the workout lambdas use (a copy overload by another name can't sit in train.resttimer).

/** The rest duration the timer is set to, in milliseconds. */
val RestTimerConfigState.restTimeMillis: Long get() = activeDuration

/** The same settings with the rest duration set to [restTimeMillis]. */
fun RestTimerConfigState.copy(restTimeMillis: Long): RestTimerConfigState = copy(activeDuration = restTimeMillis)
