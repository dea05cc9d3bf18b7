package app.resttimer.ui

import app.resttimer.settings.RestTimerMode
import app.threading.Scheduler

// Shared body of two small lambdas; [type] selects which one runs.
class ActionLambda(val type: Int, val target: Any) : () -> Any {
  /**
   * Type 0 passes RestTimerMode.Auto to target; other types wrap target in Scheduler.Delegate.
   */
  override fun invoke(): Any = when (type) {
    0 -> (target as (RestTimerMode) -> Unit).invoke(RestTimerMode.Auto)
    else -> Scheduler.Delegate(target as Scheduler)
  }
}
