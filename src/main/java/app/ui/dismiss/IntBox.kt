/*
 * Holds a single read-only Int.
 */
package app.ui.dismiss

class IntBox(
    val value: Int
)
