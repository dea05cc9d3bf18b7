/*
 * Runs a content sync in the background for the currently selected CMS environment. refresh
 * resolves the environment and derives a host, an access token and an environment alias from it.
 * It then builds a new repository and hands it, with the data store, to the shared syncer. The
 * Boolean result goes back on the main thread. forceFullSync only deletes the stored token under
 * "contentful.token" and does not start a sync itself.
 */
package contentful.sync

import app.contentsync.ContentfulSyncer
import app.logging3.Logger2
import app.settings2.AppSettings
import app.settings2.AppSettings.CMSEnvironment
import com.gartedor.contentful.sync.ContentfulSyncStore as ContentDataStore
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironmentAlias
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentfulWrapper(
    gsRemoteLogger: Logger2,
    roomContentDataStore: ContentDataStore,
    cmsProvider: KeyValueEnvironmentStore
) : ContentfulSync {

    /**
     * The constructor parameters are kept under their interface types; environmentStore is read
     * only when CUSTOM is selected.
     */
    private val dataStore: ContentDataStore = roomContentDataStore
    private val environmentStore: EnvironmentStore = cmsProvider

    /**
     * One syncer for each wrapper, reused by every refresh; it logs through GsRemoteSyncLogger.
     */
    private val sync: ContentfulSyncer = ContentfulSyncer(
        GsRemoteSyncLogger(gsRemoteLogger)
    )

    override fun refresh(callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            // The selection is read again on each refresh, so a change takes effect on the next
            // call.
            val env = when(AppSettings.selectedEnvironment.value) {
                CMSEnvironment.PRODUCTION -> ContentfulEnvironment.Production
                CMSEnvironment.DEVELOPMENT -> ContentfulEnvironment.Development
                CMSEnvironment.CUSTOM -> environmentStore.loadEnvironment()
            }

            // Preview environments get the preview host and the others the CDN host; the token
            // below follows the same flag, so host and token always match.
            val cmsUrl = when (env.isPreview) {
                true -> "https://preview.contentful.com/"
                false -> "https://cdn.contentful.com/"
            }

            val accessToken = when (env.isPreview) {
                true -> "YOUR_CONTENTFUL_PREVIEW_ACCESS_TOKEN"
                false -> "YOUR_CONTENTFUL_DELIVERY_ACCESS_TOKEN"
            }

            // This when lists every case with no else, so a new environment case needs a branch
            // here. A preview variant shares its alias: StagingPreview gives the STAGING alias and
            // differs only in host and token.
            val cmsEnvironmentId = when (env) {
                ContentfulEnvironment.Development,
                ContentfulEnvironment.DevelopmentPreview ->
                    ContentfulEnvironmentAlias.DEVELOPMENT.alias
                ContentfulEnvironment.Staging,
                ContentfulEnvironment.StagingPreview ->
                    ContentfulEnvironmentAlias.STAGING.alias
                ContentfulEnvironment.Production,
                ContentfulEnvironment.ProductionPreview ->
                    ContentfulEnvironmentAlias.PRODUCTION.alias
            }

            // spaceId keeps its default value.
            val cmsSettings = ContentfulSettings(
                environmentId = cmsEnvironmentId,
                url = cmsUrl,
                accessToken = accessToken
            )

            // A new repository, and with it a new Retrofit client, is built on every refresh, so
            // it always uses the settings just computed.
            val repository = ConditioningContentfulRepository(cmsSettings)
            val result: Boolean = sync.start(repository, dataStore)

            // If the callback is null, the result is dropped.
            withContext(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
    }

    override fun forceFullSync() {
        GlobalScope.launch(Dispatchers.IO) {
            dataStore.database.syncTokenDao()
                .delete("contentful.token")
        }
    }
}
