package app.core.cms.store

import androidx.lifecycle.LifecycleOwner

/** The cached entries of one content type, mapped to the app's model, handed on again whenever they change. */
interface ObservableResults<AppModel> {
    fun observe(callback: (List<AppModel>) -> Unit)
    fun observe(lifecycleOwner: LifecycleOwner, callback: (List<AppModel>) -> Unit)
    fun removeObservers()
}
