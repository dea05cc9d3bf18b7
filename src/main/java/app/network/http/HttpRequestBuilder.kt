package app.network.http

import Uk.I_2
import Uk.S_2
import Uk.n_2
import Uk.v_2
import Uk.x_2
import Zk.H_2
import Zk.p_2
import fo.t_2
import jn.x0_2

public class HttpRequestBuilder : v_2 {
    /**
     * Builder of the request URL.
     */
    public val url: I_2 = I_2(null)

    /**
     * Request method.
     */
    public var method: x_2 = x_2.b

    /**
     * Builder of the request headers.
     */
    public val headers: n_2 = n_2(0)

    /**
     * Requested call body.
     */
    public var body: Any = Sk.d_2.a

    /**
     * Represents the execution context for tracking a request data.
     */
    public var executionContext: x0_2 = t_2.a()

    /**
     * An attributes bag associated with this request data.
     */
    public val attributes: Zk.c_2 = p_2()

    /**
     * Gives the headers builder to helpers such as setHeaderIfNotNull.
     */
    override fun a(): n_2 = headers

    /**
     * Type info of [body], kept in [attributes]; setting `null` removes it.
     */
    public var bodyType: fl.a_2?
        get() = attributes.f(BodyTypeKeys.bodyType)
        set(value) {
            if (value != null) {
                attributes.d(BodyTypeKeys.bodyType, value)
            } else {
                attributes.g().remove(BodyTypeKeys.bodyType)
            }
        }

    /**
     * Copies the execution context, method, body, body type, URL, headers and attributes of [builder].
     */
    public fun takeFrom(builder: HttpRequestBuilder) {
        // Execution context and body are shared by reference, not copied.
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        // Goes through the setter, so a null type on builder removes this one.
        bodyType = builder.bodyType

        S_2.b(url, builder.url)
        url.c(url.h)
        H_2.a(headers, builder.headers)

        // Adds or overwrites builder's attributes. Keys that only this builder holds are kept.
        for (key in builder.attributes.e()) {
            @Suppress("UNCHECKED_CAST")
            attributes.d(key as Zk.a_2<Any>, builder.attributes.a(key))
        }
    }
}
