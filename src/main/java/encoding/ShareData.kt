/*
 * String output whose writeString returns an output, letting writes chain.
 */
package encoding

interface ShareData {
    fun writeString(value: String): ShareData
}
