package app.constants

import jn.a0_2
import qn.b_2

/**
 * Holds one shared value, initialised on first access to Defaults.
 */
object Defaults {
    val defaultValue: b_2 = a0_2.d
}
