package app.loyalty

import android.content.Intent
import android.net.Uri
import com.gartedor.fitness.ui.loyalty.LoyaltyOverviewFragment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.threading.ImageOptions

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
                val imageOptions = target as ImageOptions
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = imageOptions.contentDescription
                receiver.role = Role.Image
            }
        }
    }

}
