/*
 * Forms the base for syncing scenario teaser changes. sync returns at once when both lists are
 * empty; otherwise execute uploads the primary list and then removes the secondary one. Subclasses
 * supply upload, download and remove, and may override execute.
 */
package app.scenarioteaser

import app.contentsync.DoubleBuffer
import app.scenario.ScenarioTeaserEntity

abstract class SyncRunner {
    suspend fun sync(change: DoubleBuffer<ScenarioTeaserEntity>) {
        if (change.primary.isEmpty() && change.secondary.isEmpty()) return

        execute(change)
    }

    open suspend fun execute(change: DoubleBuffer<ScenarioTeaserEntity>) {
        upload(change.primary)
        remove(change.secondary)
    }

    abstract suspend fun upload(toUpload: ArrayList<String>)

    abstract suspend fun download(toDownload: List<String>): List<ScenarioTeaserEntity>

    abstract suspend fun remove(toRemove: ArrayList<ScenarioTeaserEntity>)
}
