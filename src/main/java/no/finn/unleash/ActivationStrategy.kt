/*
 * A named strategy whose getParameters turns absent parameters into an empty map.
 */
package no.finn.unleash

data class ActivationStrategy(
    val name: String,
    private val parameters: Map<String, String>?,
    val constraints: List<Constraint> = emptyList()
) {
    fun getParameters(): Map<String, String> = parameters ?: mapOf()
}
