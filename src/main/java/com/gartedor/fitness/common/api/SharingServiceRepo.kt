package com.gartedor.fitness.common.api

import com.gartedor.fitness.common.model.SharedItem

interface SharingServiceRepo {
    /**
     * A payload that decodes to null yields Error, not Success.
     */
    suspend fun fetchShareablePayload(token: String): TaskResult<SharedItem>
    suspend fun createShareableLink(sharedItem: SharedItem): TaskResult<ShareLink>
}
