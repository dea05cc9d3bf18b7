/*
 * Kind 0 feeds a string map to WorkoutDaoImpl.loadMetadata. Any other kind formats a Fragment
 * string resource with an Int argument.
 */
package app.workout2

import androidx.fragment.app.Fragment as r_2

import androidx.collection.ArrayMap

internal class ContentStringProvider(val kind: Int, val target: Any): (Any?) -> Any
{
    override operator fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                (target as WorkoutDaoImpl).loadMetadata(p1 as ArrayMap<String, String>)
                // Returns Unit so the Any result is never null.
                Unit
            }
            else -> (target as r_2).getString(2132018890, p1 as Int)
        }
    }
}
