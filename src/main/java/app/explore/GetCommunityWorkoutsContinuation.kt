/*
 * Holds the state of ExploreContentProvider's suspending getCommunityWorkouts call. On resumption,
 * invokeSuspend saves the incoming result, marks label with its sign bit and calls
 * getCommunityWorkouts again. The completion passed in receives the call's final outcome.
 */
package app.explore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  f = "ExploreContentProvider.kt",
  l = [149],
  i = [],
  s = [],
  n = [],
  m = "getCommunityWorkouts",
  c = "com.gartedor.fitness.domain.ExploreContentProvider",
)
internal class GetCommunityWorkoutsContinuation(
  private val provider: ExploreContentProvider,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var workouts: List<Any>? = null

  public var collected: ArrayList<Any>? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // The sign bit marks this call as a resumption of the suspended function.
    this.label = this.label or Int.MIN_VALUE
    return provider.getCommunityWorkouts(null, null, null)
  }
}
