package app.ui.collapse

import com.gartedor.fitness.ui.common.FeatureHeaderView
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment
import customhome.CustomHomeViewModel

/**
 * Lazily produces a value chosen by [kind]: a header size offset, the home view model factory,
 * or the result of running a wrapped callback.
 */
internal class DeferredValue(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (this.kind) {
        0 -> {
            val instance = target as FeatureHeaderView

            val context = instance.context
            val resources = context.resources
            resources.getDimensionPixelOffset(R.dimen.gm3_size_tiny)
        }
        1 -> {
            val fm = target as CustomHomeFragment
            CustomHomeViewModel.Factory(
                fm.userViewModel,
                fm.repository,
                fm.settingsRepository,
                fm.userSettingRepository
            )
        }
        else -> {
            (target as () -> Any?).invoke()
            Unit
        }
    }
}
