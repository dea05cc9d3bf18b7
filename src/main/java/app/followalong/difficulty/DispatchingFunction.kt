/*
 * Routes one value by kind: kind 0 feeds an ArrayMap of video entities to a WorkoutDaoImpl, and
 * any other kind passes a String to a callback target.
 */
package app.followalong.difficulty

import androidx.collection.ArrayMap

class DispatchingFunction(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as WorkoutDaoImpl).loadVideos(value as ArrayMap<String, app.followalong.hero.VideoEntity>)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<String, Any?>
                callback.invoke(value as String)
            }
        }
    }

}
