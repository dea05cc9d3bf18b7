package tracking

/** A feature that gives access to its parts. */
interface FeatureProvider
