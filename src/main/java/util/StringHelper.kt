package util

/** Joins the parts of a preference key. */
object StringHelper {
    fun join(vararg parts: String): String = parts.joinToString("")
}
