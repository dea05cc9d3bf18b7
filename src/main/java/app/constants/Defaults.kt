/*
 * Holds a shared coroutine dispatcher default, set to the IO dispatcher.
 */
package app.constants

import kotlinx.coroutines.CoroutineDispatcher as b_2
import kotlinx.coroutines.Dispatchers as a0_2

object Defaults {
    val defaultValue: b_2 = a0_2.IO
}
