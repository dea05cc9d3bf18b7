/*
 * Runs when the wait for the user preference database sync runs out. It logs a remote error, then
 * releases the handler and Realm through the same MainViewModel helper the post action uses,
 * passing the same flag and pending reference.
 */
package app.ui.main

import android.os.Handler
import app.auth.AuthenticatedUserDetails
import com.gartedor.fitness.ui.MainViewModel
import io.realm.Realm
import kotlin.jvm.internal.Ref

class PreferenceSyncTimeoutRunnable(
    private val viewModel: MainViewModel,
    private val timedOutFlag: Ref.BooleanRef,
    private val pendingRef: Ref.ObjectRef<Runnable?>,
    private val preferenceStore: AuthenticatedUserDetails,
    private val realm: Realm,
    private val handler: Handler
) : Runnable {
    override fun run() {
        viewModel.gsRemoteLogger.logErrorMessage("[Realm] metadata error", "Timed out waiting for user preference DB to sync")
        val flag = timedOutFlag
        val pending = pendingRef
        MainViewModel.releaseHandlerAndRealm(handler, preferenceStore, realm, flag, pending)
    }
}
