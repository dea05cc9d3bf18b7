/*
 * Exposes the method, URL, headers and attributes copied from the request data at construction,
 * while the coroutine context is read from the wrapped call on each access.
 */
package app.network.http

import Uk.a0_2
import Uk.m_2
import Uk.x_2
import kotlin.coroutines.CoroutineContext

public class DefaultHttpCallContext(
    private val call: Gk.b_2,
    data: HttpRequestData
) : HttpCallContext {
    override val method: x_2 = data.method
    override val url: a0_2 = data.url
    val headers: m_2 = data.headers
    override val attributes: Zk.b_2 = data.attributes

    override fun a(): m_2 = headers

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
