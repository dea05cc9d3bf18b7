// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the user token value class.
package com.algolia.search.model.insights

data class UserToken(val raw: String)
