/*
 * Adapts a Retrofit service to the SyncApi contract and turns each HTTP call into a SyncResult.
 * The init block builds the service once for each instance, using the settings' base URL and a
 * Moshi converter. fetchFullSync starts a sync, and fetchPage continues one with a token; both
 * send the same space, environment and access token. Exceptions are caught, so each call ends as
 * Success, as Error with the HTTP status code, or as one of two exception results.
 */
package contentful.sync

import app.contentsync.SyncApi
import app.contentsync.SyncResult
import app.contentsync.ContentfulSyncResult
import json2.MoshiFactory.createMoshi
import com.gartedor.contentful.sync.ContentfulContentService
import com.gartedor.fitness.common.api.AppNetworking
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

class ConditioningContentfulRepository(
    private val settings: ContentfulSettings
) : SyncApi {

    /**
     * Assigned once in init, so every call on this instance shares the same client and settings.
     */
    private val service: ContentfulContentService

    init {
        // Retrofit requires the base URL to end in a slash; the hosts that ContentfulWrapper
        // passes do.
        service = Retrofit.Builder()
            .apply {
                baseUrl(settings.url)
                addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                client(AppNetworking.createHttpClient(null, null))
            }
            .build()
            .create(ContentfulContentService::class.java)
    }

    override suspend fun fetchFullSync(): SyncResult {
        return try {
            val response = service.startSync(
                space = settings.spaceId,
                environment = settings.environmentId,
                accessToken = settings.accessToken,
            )
            // A successful status whose body comes back null still becomes Error with that success
            // code, for example Error(200), so not every Error is an HTTP failure.
            return when (response.raw().isSuccessful) {
                true -> {
                    val result = response.body()
                    if (result != null) {
                        SyncResult.Success(result)
                    } else {
                        SyncResult.Error(response.raw().code)
                    }
                }
                else -> {
                    SyncResult.Error(response.raw().code)
                }
            }
        } catch (exception: IOException) {
            // IOException is caught before the general Exception so that connection failures get
            // their own result type; a null message becomes an empty string.
            SyncResult.NetworkConnectionError(exception.message.orEmpty())
        } catch (exception: Exception) {
            SyncResult.GenericExceptionError(exception.message.orEmpty())
        }
    }

    /**
     * nextPage goes through unchanged as the syncToken argument; the mapping of responses and
     * exceptions matches fetchFullSync.
     */
    override suspend fun fetchPage(nextPage: String): SyncResult {
        return try {
            val response: Response<ContentfulSyncResult> = service.continueSync(
                space = settings.spaceId,
                environment = settings.environmentId,
                accessToken = settings.accessToken,
                syncToken = nextPage
            )
            when {
                response.raw().isSuccessful -> {
                    val result = response.body()
                    if (result != null) {
                        SyncResult.Success(result)
                    } else {
                        SyncResult.Error(response.raw().code)
                    }
                }
                else -> {
                    SyncResult.Error(response.raw().code)
                }
            }
        } catch (exception: IOException) {
            SyncResult.NetworkConnectionError(exception.message.orEmpty())
        } catch (exception: Exception) {
            SyncResult.GenericExceptionError(exception.message.orEmpty())
        }
    }
}
