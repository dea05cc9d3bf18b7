/*
 * Known feature kinds and their exact remote strings.
 */
package com.gartedor.fitness.common.api.remoteconfig

enum class FeatureType(val value: String) {
    DrataVio("drataVio"),
    Sharing("sharing"),
    HomeWorkouts("homeWorkouts"),
    Premium("premium-android");

    companion object {

        /**
         * Exact, case-sensitive match: "premium" gives null, and only "premium-android" gives
         * Premium.
         */
        fun parse(value: String): FeatureType? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }
}
