package weight

/**
 * The weight of one recorded set, in kilograms.
 */
data class WeightRecord(val weightInKg: Double)
