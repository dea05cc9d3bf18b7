/*
 * Supplies the same Fragment instance, held since construction, on every call.
 */
package app.topLift.listeners

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
