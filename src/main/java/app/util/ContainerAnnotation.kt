package app.util

/**
 * Marks a view class that only hosts rows laid out by its callers.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ContainerAnnotation
