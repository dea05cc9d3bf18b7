package contentful.sync

import app.contentsync.SyncApi
import app.contentsync.SyncResult
import app.contentsync.SyncResultImpl
import app.json2.createMoshi
import com.gartedor.contentful.sync.ContentfulContentService
import com.gartedor.fitness.common.api.AppNetworking
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

/**
 * Turns HTTP outcomes into SyncResult values instead of throwing them.
 */
class ConditioningContentfulRepository(
    private val settings: ContentfulSettings
) : SyncApi {

    private val service: ContentfulContentService

    /**
     * The Retrofit service is built once per instance, so different settings need a new
     * repository.
     */
    init {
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
                spaceId = settings.spaceId,
                environmentId = settings.environmentId,
                authorization = settings.accessToken,
            )
            // A success status with a null body is still an error carrying the HTTP code, e.g. a
            // 204 yields ErrorResult(204).
            return when (response.raw().isSuccessful) {
                true -> {
                    val result = response.body()
                    if (result != null) {
                        SyncResult.SuccessResult(result)
                    } else {
                        SyncResult.ErrorResult(response.raw().code)
                    }
                }
                else -> {
                    SyncResult.ErrorResult(response.raw().code)
                }
            }
        } catch (exception: IOException) {
            // A null exception message becomes an empty string.
            SyncResult.NetworkErrorResult(exception.message.orEmpty())
        }
    }

    override suspend fun fetchPage(nextPage: String): SyncResult {
        return try {
            // nextPage is the continuation token from the previous page and is passed through
            // unchanged.
            val response: Response<SyncResultImpl> = service.continueSync(
                spaceId = settings.spaceId,
                environmentId = settings.environmentId,
                authorization = settings.accessToken,
                continuationToken = nextPage
            )
            when {
                response.raw().isSuccessful -> {
                    val result = response.body()
                    if (result != null) {
                        SyncResult.SuccessResult(result)
                    } else {
                        SyncResult.ErrorResult(response.raw().code)
                    }
                }
                else -> {
                    SyncResult.ErrorResult(response.raw().code)
                }
            }
        } catch (exception: IOException) {
            SyncResult.NetworkErrorResult(exception.message.orEmpty())
        } catch (exception: Exception) {
            SyncResult.GenericErrorResult(exception.message.orEmpty())
        }
    }
}
