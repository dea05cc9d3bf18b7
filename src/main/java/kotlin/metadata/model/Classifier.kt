package kotlin.metadata.model

/** A class or type parameter: something a type can refer to. */
interface Classifier : Element
