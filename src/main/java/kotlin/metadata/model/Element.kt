package kotlin.metadata.model

/** Any element of the metadata model. */
interface Element
