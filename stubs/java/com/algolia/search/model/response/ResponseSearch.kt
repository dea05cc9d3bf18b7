// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): a search response and its hits (each hit's raw JSON).
package com.algolia.search.model.response

import kotlinx.serialization.json.JsonObject

data class ResponseSearch(
    val hits: List<Hit> = emptyList(),
) {
    data class Hit(val json: JsonObject)
}
