/*
 * One function object covers three callbacks chosen by kind: each branch casts the stored target
 * and the incoming value to the types it expects, and every branch returns Unit.
 */
package app.share

import com.gartedor.fitness.R

import android.widget.Toast
import androidx.navigation.fragment.a_2
import app.workout.session2.InputFocus
import c9.J_2
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import d8.e0_2

class FragmentLambda(val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 shows the message as a long toast and dismisses the loading dialog, if
            // present, before the navigation call.
            0 -> with(target as ReceiveSharedFragment) {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                loadingDialog?.dismiss()
                a_2.a(this).u()
                return Unit
            }
            1 -> with(target as d8.n_2) {
                val playerView = value as com.google.android.exoplayer2.ui.g_2

                // Kind 1 loads the bundled wide share explainer video into the target, then
                // attaches the target to the given player view.
                this.Y(e0_2.a(J_2.buildRawResourceUri(R.raw.workout_share_explainer_wide)))
                playerView.setPlayer(this)
                return Unit
            }
            else -> with(target as InputFocus) {
                val focusProperties = value as o0.o_2
                // Uses the input's next focus when set, otherwise a fallback.
                focusProperties.a(this.nextFocus ?: o0.v_2.b)
                return Unit
            }
        }
    }


}
