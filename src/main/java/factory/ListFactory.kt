/*
 * Produces lists whose elements may be null, through its one method.
 */
package factory

interface ListFactory {
    fun createList(): List<Any?>
}
