package app.loyalty

import android.content.Intent
import android.net.Uri
import com.gartedor.fitness.ui.loyalty.LoyaltyOnboardingFragment

// Serves two callbacks, chosen by kind: 0 opens a link from the onboarding screen,
// any other kind forwards the selected index to the wrapped callback.
class LoyaltyOnboardingClickHandler(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as LoyaltyOnboardingFragment
                val linkUrl = value as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(linkUrl)
                fragment.context?.startActivity(intent)
            }
            else -> {
                val callback = target as (Int) -> Unit
                callback(value as Int)
            }
        }
    }

}
