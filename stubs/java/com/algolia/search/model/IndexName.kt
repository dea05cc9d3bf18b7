// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the index name value class.
package com.algolia.search.model

data class IndexName(val raw: String)
