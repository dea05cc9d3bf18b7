/*
 * Implements SharingServiceRepo over SharingApiService, with each call wrapped by makeApiRequest
 * into a TaskResult. A shared item travels as Moshi JSON that is then Base64 encoded.
 * createShareableLink encodes the item and sends it with a bearer token. fetchShareablePayload
 * decodes the returned payload back into a SharedItem.
 */
package com.gartedor.fitness.common.api

import android.util.Base64
import app.auth.AuthenticatedUserDetails
import com.gartedor.fitness.common.model.SharedItem
import java.io.IOException
import java.nio.charset.Charset
import json2.MoshiFactory

class SharingApiServiceRepo(
    private val user: AuthenticatedUserDetails
) : SharingServiceRepo{
    private val sharingApiService: SharingApiService = GartedorApi.sharingApiService()

    /**
     * A null from decodePayload makes makeApiRequest return Error with code 0 instead of Success.
     */
    override suspend fun fetchShareablePayload(token: String): TaskResult<SharedItem> {
        return makeApiRequest(
            { sharingApiService.fetchShareablePayload(token) },
            { decodePayload(it.payload) }
        )
    }

    override suspend fun createShareableLink(sharedItem: SharedItem): TaskResult<ShareLink> {
        // Filter the invalid characters out of the link name
        val name = filterInvalidateChar(sharedItem.name)
        // This suspends until the user's credentials are available, so the request is only built
        // with a current access token.
        val token = "Bearer ${user.awaitCredentials().accessToken}"
        val body = CreateLinkPayLoad(
            user.gartedorId,
            payload = encodeBase64Payload(sharedItem),
            name = name
        )
        // The single-argument overload passes the response body through unchanged as the
        // ShareLink.
        return makeApiRequest(
            { sharingApiService.createShareableLink(token, body) },
        )
    }

    companion object {
        /**
         * Drops every character in the set and keeps the rest in order, so "a/b?c" becomes "abc".
         */
        fun filterInvalidateChar(name: String): String =
            buildString { name.forEach { eachChar -> if (eachChar !in "!@#?:/~|`") append(eachChar) } }

        fun decodePayload(payloadBase64: String): SharedItem? {
            val moshi = MoshiFactory.createMoshi()
            try {
                // This reverses encodeBase64Payload, whose toByteArray writes UTF-8, so both sides
                // agree on the charset.
                val decoded = Base64.decode(payloadBase64, Base64.DEFAULT).toString(Charset.forName("UTF-8"))
                return moshi.adapter<SharedItem>(SharedItem::class.java, emptySet(), null)
                    .fromJson(decoded)
            } catch (ex: IOException) {
                return null
            }
        }

        fun encodeBase64Payload(sharedItem: SharedItem): String {
            val moshi = MoshiFactory.createMoshi()
            val jsonPayload = moshi.adapter<SharedItem>(SharedItem::class.java, emptySet(), null).toJson(sharedItem)
            // NO_WRAP keeps the encoded payload on one line without line breaks.
            return Base64.encodeToString(jsonPayload.toByteArray(), Base64.NO_WRAP)
        }

    }



}
