/*
 * Retrofit calls for the Contentful sync endpoint. startSync begins a sync with initial=true.
 * continueSync passes a sync_token, the form the sync result adapter extracts into syncToken.
 * Non-2xx replies come back inside Response rather than as exceptions.
 */
package com.gartedor.contentful.sync

import app.contentsync.ContentfulSyncResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

internal interface ContentfulContentService {
    @GET("spaces/{space}/environments/{environment}/sync?initial=true")
    suspend fun startSync(
        @Path("space") space: String,
        @Path("environment") environment: String,
        @Query("access_token") accessToken: String,
    ): Response<ContentfulSyncResult>

    @GET("spaces/{space}/environments/{environment}/sync")
    suspend fun continueSync(
        @Path("space") space: String,
        @Path("environment") environment: String,
        @Query("access_token") accessToken: String,
        @Query("sync_token") syncToken: String,
    ): Response<ContentfulSyncResult>
}
