// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the query and facet-filter DSL.
package com.algolia.search.dsl

import com.algolia.search.model.search.Query

fun query(query: String? = null, block: Query.() -> Unit = {}): Query = Query(query = query).apply(block)

fun Query.facetFilters(block: DSLFacetFilters.() -> Unit) {
    facetFilters = DSLFacetFilters().apply(block).build()
}

class DSLFacetFilters {
    private val groups = mutableListOf<List<String>>()

    /** Each filter of an and-group becomes its own group. */
    fun and(block: DSLGroupFacet.() -> Unit) {
        DSLGroupFacet().apply(block).filters.forEach { groups += listOf(it) }
    }

    /** The filters of an or-group form one group. */
    fun or(block: DSLGroupFacet.() -> Unit) {
        DSLGroupFacet().apply(block).filters.takeIf { it.isNotEmpty() }?.let { groups += it }
    }

    fun build(): List<List<String>> = groups
}

class DSLGroupFacet {
    internal val filters = mutableListOf<String>()

    /** A tag filter; a negated one is written with a leading minus. */
    fun tag(value: String, score: Int? = null, isNegated: Boolean = false) {
        filters += (if (isNegated) "-" else "") + "_tags:" + value + (score?.let { "<score=$it>" } ?: "")
    }
}
