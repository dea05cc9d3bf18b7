/*
 * Saves and loads a ContentfulEnvironment, which ContentfulWrapper reads when CUSTOM is selected.
 */
package contentful.sync

import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment

interface EnvironmentStore {

    fun saveEnvironment(environment: ContentfulEnvironment)

    fun loadEnvironment(): ContentfulEnvironment
}
