package app.network.observable

import Uk.d_2
import Uk.m_2
import Uk.z_2
import Vk.c_2
import io.ktor.utils.io.C_2
import io.ktor.utils.io.f_2
import io.ktor.utils.io.r_2
import jn.p0_2
import jn.x0_2
import kotlin.coroutines.CoroutineContext

/**
 * The body channel is built once at construction from whichever of c_2's four kinds the delegate
 * is, so every e() call wraps that same channel.
 */
class ObservableContent(
    delegate: c_2,
    callContext: x0_2,
    private val listener: suspend (Long, Long) -> Unit
) : c_2.c_3() {
    private val callContext: CoroutineContext = callContext
    private val delegate = delegate

    // Channel holding the delegate's body, whatever kind of content it is
    private val content: r_2 = when (delegate) {
        is c_2.a_2 -> f_2.a(delegate.e())
        is c_2.b_2 -> r_2.a_2.b.value
        is c_2.c_3 -> delegate.e()
        is c_2.d_2 -> C_2.a(
            p0_2.a, callContext, true
        ) { delegate.e() }.b
    }

    /**
     * The rest forwards to the delegate unchanged.
     */
    override fun a(): Long? = delegate.a()
    override fun b(): d_2? = delegate.b()
    override fun c(): m_2 = delegate.c()
    override fun d(): z_2? = delegate.d()

    // Wraps the body so the listener is told about the bytes read
    override fun e(): r_2 = Sk.b_2.a(content, callContext, delegate.a(), listener)
}
