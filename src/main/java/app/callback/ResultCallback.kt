package app.callback

import io.realm.Realm

/** Success side of an async Realm transaction: reports true to [callback]. */
class ResultCallback(private val callback: (Boolean) -> Unit) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        callback(true)
    }
}
