package app.garneBex.listeners

import androidx.fragment.app.r_2

/**
 * Returns the same fragment instance on every call, typed only as Any.
 */
class FragmentProvider(private val fragment: r_2): () -> Any {
    override fun invoke(): Any {
        return fragment
    }

}
