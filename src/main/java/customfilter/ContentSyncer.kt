package customfilter

/**
 * The listener a custom filter rail (CustomFilterRailView) holds; its callers call no member of it
 * yet.
 */
interface ContentSyncer
