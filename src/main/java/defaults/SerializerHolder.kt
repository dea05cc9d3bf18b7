/*
 * Holds one composition local whose values never compare equal, so every new provided value counts
 * as a change.
 */
package defaults

import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.compositionLocalOf as ProvidableLocal

object SerializerHolder {
    val serializer = ProvidableLocal(
        neverEqualPolicy(),
        DimensFallback(0),
    )
}
