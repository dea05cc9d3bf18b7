/*
 * Keeps the given toggle repository implementation and exposes it only under its repository
 * interface type.
 */
package app.workout.session2

import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl

class FeatureToggles(featureToggleRepository: FeatureToggleRepositoryImpl) {
    val repository: FeatureToggleRepository = featureToggleRepository
}
