package app.ui.main

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import com.gartedor.fitness.ui.MainViewModel
import io.realm.u0_2
import kotlin.jvm.internal.Ref

class PreferenceSyncPostAction(
    private val handler: Handler,
    private val preferenceStore: AuthenticatedUserDetails,
    private val realm: u0_2,
    private val timedOutFlag: Ref.BooleanRef,
    private val pendingRef: kotlin.jvm.internal.K_2
) : () -> Unit {
    override fun invoke() {
        // The release runs on the handler's thread, not on the caller's.
        handler.post {
            MainViewModel.releaseHandlerAndRealm(handler, preferenceStore, realm, timedOutFlag, pendingRef)
        }
    }
}
