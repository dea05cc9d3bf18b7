package tracking

/** Decides which components are tracked and under which name. */
interface ComponentPredicate<T> {
    fun accept(component: T): Boolean

    fun getViewName(component: T): String?
}
