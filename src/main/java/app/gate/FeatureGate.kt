/*
 * Declares a contract that answers, with one boolean call, whether something is enabled.
 */
package app.gate

interface FeatureGate {
    fun isEnabled(): Boolean
}
