package kotlin.metadata.model

/** A described declaration of the metadata model. */
interface Descriptor : Element
