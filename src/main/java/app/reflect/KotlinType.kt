package app.reflect

/** A Kotlin type as described by class metadata. */
interface KotlinType
