// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the search parameters the product carousel sets.
package com.algolia.search.model.search

import com.algolia.search.model.insights.UserToken

data class Query(
    var query: String? = null,
    var page: Int? = null,
    var hitsPerPage: Int? = null,
    var userToken: UserToken? = null,
    var facetFilters: List<List<String>>? = null,
)
