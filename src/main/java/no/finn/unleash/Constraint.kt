/*
 * One rule: an operator compares a context field against values.
 */
package no.finn.unleash

data class Constraint(
    val contextName: String,
    val operator: Operator,
    val values: List<String>
)
