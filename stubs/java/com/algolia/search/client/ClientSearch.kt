// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the search client. No search service is reachable
// from this build, so every query answers with no hits.
package com.algolia.search.client

import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.response.ResponseSearches

class ClientSearch {
    suspend fun multipleQueries(queries: List<IndexQuery>): ResponseSearches =
        ResponseSearches(queries.map { ResponseSearch() })
}
