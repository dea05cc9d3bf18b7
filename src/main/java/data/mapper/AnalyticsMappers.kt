/*
 * Carries a MoshiHolder for its callers and has no behavior of its own.
 */
package data.mapper

class AnalyticsMappers(
    val productDtoParser: MoshiHolder
)
