package explore.featured.domain

/**
 * Key selector for filterByIds over explore rails: the rail's id.
 */
class PageAdapter : (ExploreRail) -> String {
    override fun invoke(rail: ExploreRail): String = rail.id
}
