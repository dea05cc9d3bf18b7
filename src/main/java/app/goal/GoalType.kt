package app.goal

/**
 * Maps each unit to its short code, for example Metric to "Kg".
 */
fun WeightUnit.toCode(): String {
    return when (this) {
        WeightUnit.Metric -> "Kg"
        WeightUnit.Imperial -> "Lb"
    }
}
