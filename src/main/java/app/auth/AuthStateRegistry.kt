/*
 * Contract for objects that can be closed and that notify registered listeners when authentication
 * state changes.
 */
package app.auth

import java.io.Closeable

interface AuthStateRegistry : Closeable {

    fun interface AuthStateListener {
        fun onAuthChanged()
    }

    fun addListener(listener: AuthStateListener)
    fun removeListener(listener: AuthStateListener)
}
