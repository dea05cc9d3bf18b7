package feature

import rum.fragment.RumFeatureAccess

/** The RUM feature, with the access fragment tracking needs. */
class RumFeature(val access: RumFeatureAccess)
