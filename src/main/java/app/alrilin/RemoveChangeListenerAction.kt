package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia

import io.realm.RealmChangeListener
import io.realm.Realm

import kotlin.jvm.internal.Ref

class RemoveChangeListenerAction(
    private val resultsRef: Ref.ObjectRef<SavedEvraLia?>,
    private val listener: RealmChangeListener<SavedEvraLia>,
    private val realm: Realm
) : () -> Unit {
    /**
     * The listener is removed before the realm is closed, since closing invalidates the object.
     */
    override fun invoke() {
        resultsRef.element?.removeChangeListener(listener)
        resultsRef.element = null
        realm.close()
    }
}
