/*
 * Wraps the FitnessDatabase that bookmark extension functions such as observeBookmarks open realms
 * from.
 */
package app.data.bookmark

import database.FitnessDatabase

class BookmarkQueries(
    val fitnessDatabase: FitnessDatabase
)
