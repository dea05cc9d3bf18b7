package app.network.http

import Lk.W_2
import Uk.a0_2
import Uk.m_2
import Uk.o_2
import Uk.x_2
import jn.x0_2

public class HttpRequestData(
    public val url: a0_2,
    public val method: x_2,
    headers: o_2,
    public val body: Vk.c_2,
    public val executionContext: x0_2,
    attributes: Zk.c_2
) {
    public val headers: m_2 = headers
    public val attributes: Zk.b_2 = attributes

    /**
     * Keys of the map stored under Ik.i_2.a. Empty when that map is absent.
     */
    public val capabilities: Set<Ik.h_2<*>> = attributes.f(Ik.i_2.a)?.keys ?: emptySet()

    /**
     * Returns the entry stored for [W_2.d] in the capability map of [attributes], or `null`.
     */
    public fun getCustomAttribute(): Any? =
        attributes.f(Ik.i_2.a)?.get(W_2.d)

    /**
     * Leaves out headers and body, so printing a request never shows them.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
