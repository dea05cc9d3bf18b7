package devicesettings

/**
 * Remembers whether a one-time request to the user was already shown.
 */
interface ActionRepository {
    fun isRequestShown(): Boolean

    fun markRequestShown()
}
