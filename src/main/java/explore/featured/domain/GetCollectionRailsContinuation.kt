/*
 * Holds the state of a suspended rail-building call on RailUseCase that, per the annotation, has
 * two suspension points; invokeSuspend saves the resumed value, flags label and re-enters through
 * buildRailsFromSections.
 */
package explore.featured.domain

import app.plan4.CollectionRailPreviewDataModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  f = "RailUseCase.kt",
  l = [43, 45],
  i = [],
  s = [],
  n = [],
  m = "getCollectionRails",
  c = "com.gartedor.fitness.ui.explore.featured.domain.RailUseCase",
)
internal class GetCollectionRailsContinuation(
  private val provider: RailUseCase,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var useCase: RailUseCase? = null

  public var collections: List<CollectionRailPreviewDataModel>? = null

  public var rails: List<ExploreRail>? = null

  public var railBuffer: Collection<ExploreRail>? = null

  /**
   * With collection, holds a loop's position over the collection previews so it can continue with
   * the next element after a pause.
   */
  public var iterator: Iterator<CollectionRailPreviewDataModel>? = null

  public var collection: CollectionRailPreviewDataModel? = null

  public var railResults: Collection<ExploreRail>? = null

  public var result: Any? = null

  /**
   * Step index read on re-entry; with two suspension points it selects which one to resume from.
   */
  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // The sign bit marks this call as a resumption of the suspended function.
    this.label = this.label or Int.MIN_VALUE
    return provider.buildRailsFromSections(null, null)
  }
}
