package app.goal

/**
 * Maps each unit to its short code, for example KG to "Kg".
 */
fun WeightUnit.toCode(): String {
    return when (this) {
        WeightUnit.KG -> "Kg"
        WeightUnit.LB -> "Lb"
    }
}
