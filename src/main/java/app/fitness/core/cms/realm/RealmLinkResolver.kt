package app.fitness.core.cms.realm

/** A Realm content-cache row that a link to its entry resolves to: the app's model built from the row. */
interface RealmLinkResolver<T> {
    fun appModel(): T?
}
