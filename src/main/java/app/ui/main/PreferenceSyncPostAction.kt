/*
 * Posts the release of the preference-sync handler and Realm onto that handler's thread. It passes
 * along the timeout flag and the pending-runnable reference, which it shares with the timeout
 * path.
 */
package app.ui.main

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import com.gartedor.fitness.ui.MainViewModel
import io.realm.Realm
import kotlin.jvm.internal.Ref

class PreferenceSyncPostAction(
    private val handler: Handler,
    private val preferenceStore: AuthenticatedUserDetails,
    private val realm: Realm,
    private val timedOutFlag: Ref.BooleanRef,
    private val pendingRef: Ref.ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        handler.post {
            MainViewModel.releaseHandlerAndRealm(handler, preferenceStore, realm, timedOutFlag, pendingRef)
        }
    }
}
