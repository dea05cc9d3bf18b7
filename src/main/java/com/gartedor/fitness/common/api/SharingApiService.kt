package com.gartedor.fitness.common.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints that create a share link (authorized by a bearer header) and fetch shared
 * content by token without any header. `Response` wrappers mean non-2xx replies arrive as results,
 * not exceptions.
 */
interface SharingApiService {

    @POST("training/share")
    suspend fun createShareableLink(
        @Header("Authorization") bearerToken: String,
        @Body payload: CreateLinkPayLoad
    ): Response<ShareLink>

    @GET("training/share/{token}")
    suspend fun fetchShareablePayload(
        @Path("token") token: String
    ): Response<FetchSharedPayloadResponse>
}
