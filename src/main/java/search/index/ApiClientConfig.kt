/*
 * Bundles an API key and an ApplicationId options value as an IndexConfig.
 */
package search.index

import config.IndexConfig
import model.ApplicationId
import com.algolia.search.model.APIKey

class ApiClientConfig(
  override val apiKey: APIKey,
  override val options: ApplicationId,

) : IndexConfig
