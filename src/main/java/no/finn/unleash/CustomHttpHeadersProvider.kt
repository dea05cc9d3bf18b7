/*
 * Supplies extra HTTP headers as a name-to-value map.
 */
package no.finn.unleash

public interface CustomHttpHeadersProvider {
    public fun getCustomHeaders(): Map<String, String>
}
