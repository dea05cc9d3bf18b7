/*
 * Writes one value of type T into a ShareData output.
 */
package encoding

interface Serializer<T> {
    fun write(value: T, output: ShareData)
}
