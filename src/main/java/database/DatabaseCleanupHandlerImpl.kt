/*
 * Deletes old app databases in the background: the exact name GS-CMS or GS-CMS-V plus a version
 * from 1 to 1000, except names starting GS-CMS-V20.
 */
package database

import android.content.Context
import app.coroutines.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DatabaseCleanupHandlerImpl(
    applicationContext: Context,
    ioDispatcher: DefaultDispatcher,
) : DatabaseCleanupHandler {
    private val context: Context = applicationContext
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher

    override fun cleanUpAnyOldDatabases() {
        // Returns at once; the deletion runs in GlobalScope, so it is not cancelled with any
        // caller's scope.
        GlobalScope.launch(ioDispatcher) {
            // Example: GS-CMS and GS-CMS-V7 are deleted, GS-CMS-V20 and GS-CMS-V205 are kept, and
            // GS-CMS-V01 matches neither pattern and stays.
            context
                .databaseList()
                .filter { databaseName ->
                    Regex("^GS-CMS$")
                        .containsMatchIn(databaseName) ||
                        Regex("^GS-CMS-V([1-9][0-9]{0,2}|1000)$")
                            .containsMatchIn(databaseName)
                }
                // The current database version is kept
                .filterNot { databaseName ->
                    databaseName.startsWith("GS-CMS-V20")
                }
                .forEach { databaseName ->
                    context.deleteDatabase(databaseName)
                }
        }
    }
}
