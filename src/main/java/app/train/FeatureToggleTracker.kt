/*
 * Adapts a FeatureToggleRepositoryImpl to TrainingFeatureToggle by passing the tracking-view check
 * straight to the repository.
 */
package app.train

import app.train2.TrainingFeatureToggle
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl

class FeatureToggleTracker(featureToggleRepository: FeatureToggleRepositoryImpl) : TrainingFeatureToggle {
    /**
     * Held as the FeatureToggleRepository interface type, so only that interface's members are
     * used.
     */
    private val featureToggleRepository: FeatureToggleRepository = featureToggleRepository

    override fun isTrackingViewEnabled(): Boolean {
        return featureToggleRepository.isTrackingViewEnabled()
    }

}
