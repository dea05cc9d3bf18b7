/*
 * Converts between a comma-joined string and its list of parts, without trimming any spaces.
 */
package json.adapters

object ListConverter
{
	fun splitByComma(list: String): List<String> = list.split(",")
	fun joinWithComma(list: List<Any?>) = list.joinToString(",")
}
