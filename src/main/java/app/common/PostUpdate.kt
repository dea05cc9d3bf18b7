package app.common

/**
 * Runs block after a state update that came from a refresh (a changed filter or sort option); the
 * first load runs nothing.
 */
fun postUpdate(refresh: Boolean, block: () -> Unit) {
    if (refresh) {
        block()
    }
}
