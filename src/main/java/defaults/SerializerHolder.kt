package defaults

import runtime.NeverEqualPolicy
import runtime.ProvidableLocal

object SerializerHolder {
    /**
     * This is an object, so one instance is shared process-wide. DimensFallback(0) is passed
     * alongside the never-equal policy.
     */
    val serializer = ProvidableLocal(
        NeverEqualPolicy,
        DimensFallback(0),
    )
}
