package flowinternal

import kotlinx.coroutines.CancellationException

/** Thrown to stop collecting a flow early; [owner] marks the collector that aborted it. */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
