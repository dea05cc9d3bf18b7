package support

import k2.C_2
import n2.n_2
import s2.b_2

class CallbackAdapter(subscription: b_2.a_2, action: C_2) : n_2.a_2 {
    /**
     * A listener of another type throws ClassCastException, and null also fails the cast.
     */
    override fun invoke(listener: Any?) {
        // The callback does nothing beyond checking the listener type
        listener as b_2
    }

}
