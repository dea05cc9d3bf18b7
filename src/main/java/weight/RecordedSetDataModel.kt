/*
 * Holds one recorded set's weight, measured in kilograms.
 */
package weight

data class RecordedSetDataModel(val weightInKg: Double)
