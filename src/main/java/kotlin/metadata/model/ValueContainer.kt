/*
 * Named element carrying an id, a star-projected ArrayList whose element type is unknown.
 */
package kotlin.metadata.model

interface ValueContainer : Named {
    val id: ArrayList<*>
}
