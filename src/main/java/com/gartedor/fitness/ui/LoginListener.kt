/*
 * Turns authentication callbacks into LoginState values emitted on the view model's
 * deepLinkChannel, logging each failure remotely first. A failed login maps by status to
 * LoggedIn(false), RateLimited or Error. A successful login saves the token expiry, signs in to
 * the user database on the IO dispatcher and builds the user details. It then starts, on the main
 * thread, a wait for preference sync behind a ten-second timeout, and emits LoggedIn(true) without
 * waiting for that sync.
 */
package com.gartedor.fitness.ui

import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.auth2.LoginCallback
import auth.state.AuthError
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.Logger2.LoggerDefaults
import app.ui.main.PreferenceSyncPostAction
import app.ui.main.PreferenceSyncTimeoutRunnable
import app.remotedb.SyncResult
import app.remotedb.SyncWaiter

class LoginListener(private val viewModel: MainViewModel) : LoginCallback {
  override fun onError(error: AuthError) {
    viewModel.viewModelScope.launch {
      // Only REQUEST_ERROR reports LoggedIn(false); TOO_MANY_REQUESTS gets RateLimited, and every
      // other status collapses to Error.
      when (error.status) {
        AuthError.ErrorStatus.REQUEST_ERROR -> {
          LoggerDefaults.logErrorWithDefaults(
            viewModel.gsRemoteLogger,
            "[Auth0] request error",
            error.toString()
          )
          viewModel.deepLinkChannel.emit(LoginState.LoggedIn(false))
        }
        AuthError.ErrorStatus.TOO_MANY_REQUESTS -> {
          LoggerDefaults.logErrorWithDefaults(
            viewModel.gsRemoteLogger,
            "[Auth0] rate limited",
            error.toString()
          )
          viewModel.deepLinkChannel.emit(LoginState.RateLimited)
        }
        else -> {
          LoggerDefaults.logErrorWithDefaults(
            viewModel.gsRemoteLogger,
            "[Auth0] error",
            error.toString()
          )
          viewModel.deepLinkChannel.emit(LoginState.Error)
        }
      }
    }
  }

  override fun onLogin(credentials: UserCredentials, userProfile: UserProfile) {
    // Saved synchronously, before any coroutine starts, so the expiry and user id are stored even
    // if the database login below fails.
    viewModel.accessTokenManager.save(
      expiresSinceEpochInSeconds = credentials.expiresAt,
      userId = userProfile.gartedorId
    )

    viewModel.viewModelScope.launch(Dispatchers.IO) {
      // The auth provider's id token signs the user in to the synced database, and the result's
      // branch decides which LoginState is emitted.
      when (val realmResult = viewModel.realmController.login(credentials.idToken, userProfile.gartedorId)) {
        is SyncResult.Success -> {
          viewModel.userRepository.createUserDetails(userProfile, credentials, realmResult.user, viewModel.accessTokenManager)

          // A separate main-thread coroutine, so the emit below runs right away and does not wait
          // for the sync setup.
          viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Get a reference to the results when user is signed in
            viewModel.userRepository.profile.value?.let { user ->
              val realm = user.dbProvider.createUserRealmInstance()

              // Use a flag and handler to stop blocking the rest of the user setup
              val bailedOut = Ref.BooleanRef()
              // BooleanRef gives the timeout runnable and the post-sync action one shared mutable
              // flag, since they are separate objects and cannot share a local var.
              bailedOut.element = false
              // The no-argument Handler binds to the current thread's Looper, which is the main
              // thread here because of the enclosing Dispatchers.Main launch.
              val handler = Handler()
              // Holding the runnable in a Ref lets the runnable and the post action both reach the
              // very instance posted below.
              val handlerRunnable = Ref.ObjectRef<Runnable>()
              handlerRunnable.element = PreferenceSyncTimeoutRunnable(
                viewModel,
                bailedOut,
                handlerRunnable,
                user,
                realm,
                handler
              )
              // 10000 ms, so the timeout runnable runs on the main thread ten seconds after
              // posting.
              handler.postDelayed(handlerRunnable.element, 10000L)

              // Wait to unfreeze until the preferences have synced
              SyncWaiter(realm).waitForSync(
                PreferenceSyncPostAction(
                  handler,
                  user,
                  realm,
                  bailedOut,
                  handlerRunnable
                )
              )
            }
          }

          // Emitted even when profile.value was null and no sync wait was started.
          viewModel.deepLinkChannel.emit(LoginState.LoggedIn(true))
        }
        is SyncResult.Failure -> {
          // Falls back to an empty string when the exception carries no message.
          val errorMessage = realmResult.exception.errorMessage ?: ""
          LoggerDefaults.logErrorWithDefaults(
            viewModel.gsRemoteLogger,
            "[Realm] realm is offline",
            errorMessage
          )
          // This is a child of the IO coroutine that switches to Main only for logError.
          launch(Dispatchers.Main) {
            viewModel.userRepository.logError("[Realm] realm is offline " + realmResult.exception.errorMessage)
          }

          viewModel.deepLinkChannel.emit(LoginState.LoggedIn(false))
        }
      }
    }
  }
}
