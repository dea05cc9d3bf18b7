/*
 * Exposes the transport, endpoint and name a client is configured with.
 */
package app.client

interface ClientSettings {
    val transport: Request
    val endpoint: String
    val name: String
}
