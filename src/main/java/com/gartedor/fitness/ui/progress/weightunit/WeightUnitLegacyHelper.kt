package com.gartedor.fitness.ui.progress.weightunit

/** Gives the user's weight unit as the charts label it, e.g. "kg". */
interface WeightUnitLegacyHelper {
    fun getWeightUnit(): String
}
