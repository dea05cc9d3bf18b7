/*
 * Cleanup callback that detaches the change listener from the programme held in resultsRef, clears
 * that reference and closes the Realm.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

import io.realm.RealmChangeListener
import io.realm.Realm

import kotlin.jvm.internal.Ref

class RemoveChangeListenerAction(
    private val resultsRef: Ref.ObjectRef<SavedCustomProgramme?>,
    private val listener: RealmChangeListener<SavedCustomProgramme>,
    private val realm: Realm
) : () -> Unit {
    override fun invoke() {
        resultsRef.element?.removeChangeListener(listener)
        // Once the reference is cleared, a second invoke skips removeChangeListener, but
        // realm.close still runs again.
        resultsRef.element = null
        realm.close()
    }
}
