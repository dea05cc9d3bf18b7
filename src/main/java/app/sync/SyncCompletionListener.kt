/*
 * Calls syncHelper.onSuccess only when the passed value's o() returns true.
 */
package app.sync

import J9.d_2
import J9.i_2
import sync.SyncHelper

class SyncCompletionListener(private val syncHelper: SyncHelper) : d_2 {
    override fun a(it: i_2) {
        if (it.o()) syncHelper.onSuccess()
    }
}
