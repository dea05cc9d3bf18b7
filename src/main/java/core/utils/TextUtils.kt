/*
 * Uppercases the first character of each space-separated word and leaves the rest unchanged, so
 * "rest timer" becomes "Rest Timer".
 */
package core.utils

internal fun String.capitalizeWords(): String =
    split(" ").map { it.replaceFirstChar { char -> char.uppercaseChar() } }.joinToString(" ")
