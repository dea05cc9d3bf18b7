/*
 * Extends the feature provider so callers can get a RumMonitorProvider.
 */
package rum.fragment

import integration.RumMonitorProvider
import tracking.FeatureProvider

interface RumFeatureAccess : FeatureProvider {
    fun getRumMonitorProvider(): RumMonitorProvider
}
