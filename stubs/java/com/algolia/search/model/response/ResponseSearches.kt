// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the responses of a multiple-index request, one per query.
package com.algolia.search.model.response

data class ResponseSearches(val results: List<ResponseSearch>)
