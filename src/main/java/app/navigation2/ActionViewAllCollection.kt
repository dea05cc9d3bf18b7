/*
 * Navigation action that opens a collection's full list, passing the rail id and collection name
 * as string arguments under matching keys.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionViewAllCollection(
    val railId: String,
    val railCollectionName: String,
) : NavDirections {
    override val actionId = 2131361889

    /**
     * A new Bundle is built on every read of this property.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("railId", railId)
            putString("railCollectionName", railCollectionName)
        }
}
