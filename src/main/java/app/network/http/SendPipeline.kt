/*
 * Has the same shape as the receive pipeline, but with the phases Before, State, Transform,
 * Render, Send in that order; d() returns the constructor's debug flag.
 */
package app.network.http

public class SendPipeline(private val debug: Boolean) :
    el.d_2<Any, HttpRequestBuilder>(Before, State, Transform, Render, Send) {
    override fun d(): Boolean = debug

    public companion object Phases {
        public val Before: el.g_2 = el.g_2("Before")
        public val State: el.g_2 = el.g_2("State")
        public val Transform: el.g_2 = el.g_2("Transform")
        public val Render: el.g_2 = el.g_2("Render")
        public val Send: el.g_2 = el.g_2("Send")
    }
}
