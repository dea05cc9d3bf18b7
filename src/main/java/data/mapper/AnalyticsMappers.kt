package data.mapper

internal class AnalyticsMappers(
    val productMapper: DravaLioDetails.Mapper,
    val hitsMapper: MoshiHolder
)
