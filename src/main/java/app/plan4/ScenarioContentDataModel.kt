/*
 * Holds a scenario's identifier, two rail ids, and an optional availability window.
 */
package app.plan4

import java.util.Date

data class ScenarioContentDataModel(
    val id: String,
    val identifier: String,
    val railIdForFalse: String,
    val railIdForTrue: String,
    val availableFrom: Date?,
    val availableUntil: Date?,
)
