package garnebex

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.data.garnebex.realmmodel.GarneBexType

/**
 * Exhaustive when, so a new GarneBexType will not compile until it is mapped here.
 */
fun GarneBexType.toGarneBex(): GarneBex =
    when (this) {
        GarneBexType.Squat -> GarneBex.Squat
        GarneBexType.Benchpress -> GarneBex.Benchpress
        GarneBexType.Deadlift -> GarneBex.Deadlift
    }
