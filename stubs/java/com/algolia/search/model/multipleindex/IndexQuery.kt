// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): one query of a multiple-index request.
package com.algolia.search.model.multipleindex

import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query

data class IndexQuery(
    val indexName: IndexName,
    val query: Query = Query(),
)
