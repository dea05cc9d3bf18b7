/*
 * Contract to refresh content with an optional Boolean callback, or to force a full sync.
 */
package contentful.sync

interface ContentfulSync {
    fun refresh(callback: ((Boolean) -> Unit)?)
    fun forceFullSync()
}
