package app.auth

import app.auth2.SessionStore

/**
 * The session store under the name the web login uses.
 */
typealias AccessTokenManager = SessionStore
