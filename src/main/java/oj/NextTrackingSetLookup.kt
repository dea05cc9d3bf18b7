package oj

import tracking2.TrackingSet

/**
 * Each tracked set of the loaded workout mapped to the set that follows it (null after the last).
 * Shared by the train screen, so entries of an earlier workout stay until overwritten.
 */
object NextTrackingSetLookup {
    val nextSets: MutableMap<TrackingSet, TrackingSet?> = mutableMapOf()
}
