/*
 * Holds the services the login flow uses and provides completeLogin, the one finishing step that
 * both the sync callback and the timeout task reach. Both pass the same handler, completed flag,
 * timeout reference, realm and channel, so whichever path runs first applies user settings, reads
 * the first-launch flag, closes the resources and sends the final state. The other path then
 * returns early. Subclasses can override applyUserSettings to act on the freshly opened user
 * settings before they are closed.
 */
package app.login

import android.os.Handler
import androidx.lifecycle.ViewModel
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.auth2.AuthService
import app.auth2.SessionStore
import app.logging3.Logger2
import app.maintenance.DatabaseServerMigrationUseCase
import storage.RealmResultsWrapper
import app.remotedb.RemoteDatabaseController
import app.settings4.RealmUserSettings
import auth.state.AuthState
import auth.state.LoginStatus
import kotlin.jvm.internal.Ref
import analytics.EventTracker
import io.realm.Realm
import kotlinx.coroutines.channels.ProducerScope

open class AuthenticationViewModel(
    val loginRepository: AuthService,
    val userRepo: UserController,
    val analytics: EventTracker,
    val realmController: RemoteDatabaseController,
    val gsRemoteLogger: Logger2,
    val migrationUseCase: DatabaseServerMigrationUseCase,
    val accessTokenManager: SessionStore
) : ViewModel() {

    // Hook for subclasses; the base implementation does nothing.
    open fun applyUserSettings(user: AuthenticatedUserDetails, userSettingRepository: RealmUserSettings) {
    }

    companion object {
        @JvmStatic
        fun completeLogin(
            handler: Handler,
            result: LoginStatus,
            user: AuthenticatedUserDetails,
            viewModel: AuthenticationViewModel,
            realm: Realm,
            completedFlag: Ref.BooleanRef,
            timeoutTaskRef: Ref.ObjectRef<Runnable>,
            resultChannel: ProducerScope<AuthState>
        ) {
            // Makes completion run at most once. A plain flag is enough because both callers run
            // on this handler's thread, one after another. The later caller returns here and never
            // touches the realm that is already closed.
            if (completedFlag.element) {
                return
            }
            val timeoutTask = timeoutTaskRef.element
            if (timeoutTask != null) {
                // Drops the pending 10-second timeout when sync finishes first. When the timeout
                // task is the caller, it has already been dequeued, so this removal changes
                // nothing.
                handler.removeCallbacks(timeoutTask)
            }
            completedFlag.element = true
            val settingsRepository = user.dbProvider.createRepository()
            val realmResultsWrapper = RealmResultsWrapper(realm)
            // The hook runs while the realm is still open, because the realm is closed a few steps
            // below.
            viewModel.applyUserSettings(user, RealmUserSettings(realmResultsWrapper))
            // The first-launch flag must be read before the repository is closed.
            val isFirstLaunch = settingsRepository.isFirstLaunch()
            settingsRepository.close()
            realm.close()
            // trySend does not suspend or throw. If the channel is already closed, the final
            // StatusUpdate is dropped.
            resultChannel.trySend(AuthState.StatusUpdate(isFirstLaunch, false, result))
        }
    }
}
