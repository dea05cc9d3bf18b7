/*
 * Pairs a group name with the filters listed under it.
 */
package com.gartedor.fitness.ui.explore.filter.data

data class ExploreFilterGroup(
    val name: String,
    val filters: List<ExploreFilter>
)
