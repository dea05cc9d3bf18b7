/*
 * Holds the state of a suspended getAuthors call on ExploreContentProvider; invokeSuspend saves
 * the resumption value in result, flags label and calls getAuthors again, which reads these fields
 * to carry on.
 */
package app.explore

import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  f = "ExploreContentProvider.kt",
  l = [74],
  i = [],
  s = [],
  n = [],
  m = "getAuthors",
  c = "com.gartedor.fitness.domain.ExploreContentProvider",
)
internal class GetAuthorsContinuation(
  private val provider: ExploreContentProvider,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var authors: List<Any>? = null

  public var section: ContentType? = null

  public var collected: ArrayList<Any>? = null

  public var result: Any? = null

  /**
   * Step index of the suspended call; getAuthors reads it on re-entry to choose where to continue.
   */
  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // The sign bit marks this call as a resumption of the suspended function.
    this.label = this.label or Int.MIN_VALUE
    return provider.getAuthors(null, null, null, null)
  }
}
