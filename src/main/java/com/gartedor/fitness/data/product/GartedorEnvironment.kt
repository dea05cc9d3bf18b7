package com.gartedor.fitness.data.product

/**
 * Store environments of a device country: first for production builds, second for the others.
 */
object GartedorEnvironment {

    class SharkEnvironment(val code: String)

    fun mapLocaleToSharkEnvironment(country: String): Pair<SharkEnvironment, SharkEnvironment> =
        SharkEnvironment(country) to SharkEnvironment(country)
}
