package utils

object ViewNames {
    /** The canonical class name of the component, or its plain name for local/anonymous classes. */
    fun resolve(component: Any): String = component.javaClass.canonicalName ?: component.javaClass.simpleName
}
