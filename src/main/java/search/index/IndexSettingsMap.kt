package search.index

import com.algolia.search.model.IndexName

/**
 * A map that holds a client config per index
 */
internal object IndexSettingsMap : MutableMap<IndexName, ApiClientConfig> by LinkedHashMap<IndexName, ApiClientConfig>()
