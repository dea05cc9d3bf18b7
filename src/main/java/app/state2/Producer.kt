package app.state2

import app.remotedb.CustomWorkoutsRepo

/**
 * Single abstract method, so a lambda can implement it directly.
 */
fun interface Producer<T> {
    fun create(): CustomWorkoutsRepo
}
