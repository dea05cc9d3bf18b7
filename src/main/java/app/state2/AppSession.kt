/*
 * Holds process-wide session state in a singleton, plus an observer wrapper whose equality follows
 * the function it wraps.
 */
package app.state2

import androidx.lifecycle.Observer
import app.auth.AuthenticatedUserDetails
import io.realm.Realm
import kotlin.jvm.internal.FunctionAdapter

/**
 * Hold app-scope global state
 */
object AppSession {
    /**
     * The signed-in user's realm; null until a signed-in screen opens it.
     */
    var realm: Realm? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var authenticatedUserDetails: AuthenticatedUserDetails

    /**
     * Two wrappers around the same function are equal and hash alike, so a fresh wrapper matches
     * one that is already registered.
     */
    class FunctionObserver<R, F : (R) -> Unit> (private val function: F) : Observer<R>, FunctionAdapter {
        override fun onChanged(t: R) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
