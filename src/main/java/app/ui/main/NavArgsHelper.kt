package app.ui.main

import android.os.Bundle

/**
 * The bundle checks of the generated navigation Args classes: each checks that the bundle (named
 * paramName in the message) is given, sets the Args class's class loader on it and says whether
 * it holds the key.
 */
object NavArgsHelper {
    @JvmStatic
    fun hasArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $paramName" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun containsArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, paramName, argsClass, key)

    @JvmStatic
    fun hasRequiredArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, paramName, argsClass, key)

    @JvmStatic
    fun ensureClassLoader(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, paramName, argsClass, key)
}
