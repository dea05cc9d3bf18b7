/*
 * Declares a suspending load that yields a Home, or null.
 */
package app.home

interface HomeRepository {
    suspend fun load(): app.home.sync.Home?
}
