/*
 * Holds a scenario teaser's ids, its two rail ids and an optional availability window.
 */
package app.scenario

import java.util.Date

data class ScenarioTeaserEntity(
  val id: String,
  val identifier: String,
  val railIdForFalse: String,
  val railIdForTrue: String,
  val availableFrom: Date?,
  val availableUntil: Date?
) {
  /**
   * Defaults every string to empty and both dates to null.
   */
  constructor() : this("", "", "", "", null, null)
}
