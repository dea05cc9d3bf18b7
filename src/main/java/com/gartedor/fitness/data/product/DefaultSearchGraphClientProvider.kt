package com.gartedor.fitness.data.product

import com.algolia.search.client.ClientSearch

/**
 * Hands out the search client the product carousel queries.
 */
class DefaultSearchGraphClientProvider(
    private val client: ClientSearch,
) {
    fun getClient(): ClientSearch = client
}
