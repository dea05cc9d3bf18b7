/*
 * Defines three float constants: a negative minimum, a maximum and a higher ceiling.
 */
package app.config

object SliderLimits {
    const val maxLimit = 127.0f
    const val minLimit = -10.0f
    const val ceilingLimit = 190.0f
}
