/*
 * Defines a pipeline typed on Any and HttpRequestBuilder, with five phases passed to the base in
 * the order Before, State, Monitoring, Engine, Receive; d() returns the constructor's debug flag.
 */
package app.network.http

public class ReceivePipeline(private val debug: Boolean) :
    el.d_2<Any, HttpRequestBuilder>(Before, State, Monitoring, Engine, Receive) {
    override fun d(): Boolean = debug

    public companion object Phases {
        public val Before: el.g_2 = el.g_2("Before")
        public val State: el.g_2 = el.g_2("State")
        public val Monitoring: el.g_2 = el.g_2("Monitoring")
        public val Engine: el.g_2 = el.g_2("Engine")
        public val Receive: el.g_2 = el.g_2("Receive")
    }
}
