package app.ui.main

import android.os.Bundle

/**
 * The bundle check of the generated navigation Args classes, as an extension: the bundle (named
 * paramName in the message) gets the Args class's class loader and says whether it holds the key.
 */
fun Bundle?.hasRequiredArg(paramName: String, argsClass: Class<*>, key: String): Boolean =
    NavArgsHelper.hasArgument(this, paramName, argsClass, key)
