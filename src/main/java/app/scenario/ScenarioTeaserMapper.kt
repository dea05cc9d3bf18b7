/*
 * Converts a sync item into a ScenarioTeaserEntity, returning null instead of throwing when
 * mapping fails.
 */
package app.scenario

import app.query.getSysId
import app.query.getValue
import app.query.parseDate
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toScenarioTeaserEntity(): ScenarioTeaserEntity? {
  // Any exception inside, for example a non-String identifier failing the cast, becomes null
  // through getOrNull.
  return runCatching {
    ScenarioTeaserEntity(
      id = sys.id,
      identifier = fields.getValue("identifier") as String,
      railIdForTrue = getSysId("railForTrue", "en-US", fields) ?: "",
      railIdForFalse = getSysId("railForFalse", "en-US", fields) ?: "",
      availableFrom = parseDate(fields, "availableFrom"),
      availableUntil = parseDate(fields, "availableUntil")
    )
  }.getOrNull()
}
