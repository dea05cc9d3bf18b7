/*
 * Builds a value on demand for a given kind: kind 0 makes an ImageLoader for a view holder's item
 * view, any other kind asks a ProfileFragment's onAction for a UserViewModel. A parent of the
 * wrong type throws ClassCastException.
 */
package explanation.ui.exercise

import app.ui.main.UserViewModel
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment

class ExerciseExplanationLazyProvider(val kind: Int, val parent: Any) : () -> Any {
	
	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				val holder = parent as ExerciseExplanationViewHolder
				ImageLoader(holder.itemView)
			} 
			else -> {
				val fragment = parent as ProfileFragment
				fragment.onAction.invoke() as UserViewModel
			}
		}
	}
}
