package app.core.cms.store

/** One cached content entry, mapped to the app's model; null when it is not in the cache. */
interface ObservableValue<AppModel> {
    fun get(): AppModel?
}
