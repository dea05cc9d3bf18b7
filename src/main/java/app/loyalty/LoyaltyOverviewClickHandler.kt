package app.loyalty

import android.content.Intent
import android.net.Uri
import com.gartedor.fitness.ui.loyalty.LoyaltyOverviewFragment
import app.threading.k_2
import L0.C_2
import L0.z_2

// Serves three callbacks, chosen by kind: 0 opens a link from the overview screen,
// 1 forwards the selected index to the wrapped callback, any other kind sets image semantics.
class LoyaltyOverviewClickHandler(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as LoyaltyOverviewFragment
                val linkUrl = value as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(linkUrl)
                fragment.context?.startActivity(intent)
            }
            1 -> {
                val callback = target as (Int) -> Unit
                callback(value as Int)
            }
            else -> {
                val imageOptions = target as k_2
                val receiver = value as C_2
                z_2.d(receiver, imageOptions.b)
                z_2.e(receiver, 5)
            }
        }
    }

}
