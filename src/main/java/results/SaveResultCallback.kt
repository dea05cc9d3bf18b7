package results

import androidx.fragment.app.Fragment

/**
 * Outcome of a plan save. kind 1: the plan editor fragment's save is done, so its activity
 * finishes, saved or not (as the editor activity's own save does).
 */
class SaveResultCallback(private val kind: Int, private val target: Any) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        when (kind) {
            1 -> (target as Fragment).activity?.finish()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
