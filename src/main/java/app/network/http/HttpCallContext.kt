/*
 * Declares what a call context offers: URL, method, attributes and a coroutine context.
 */
package app.network.http

import Uk.a0_2
import Uk.u_2
import Uk.x_2
import jn.J_2
import kotlin.coroutines.CoroutineContext

public interface HttpCallContext : u_2, J_2 {
    val url: a0_2

    val method: x_2

    override val coroutineContext: CoroutineContext

    val attributes: Zk.b_2
}
