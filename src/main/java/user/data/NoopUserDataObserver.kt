/*
 * Implements UserDataObserver with no overrides, so only the interface's default behaviour
 * applies.
 */
package user.data

import util.function.UserDataObserver

class NoopUserDataObserver : UserDataObserver
