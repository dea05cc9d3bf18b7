package app.filtersort

import com.gartedor.fitness.ui.custom.filter.FilterSortButtonView

// Kind 0 notifies the view's listener of a sort click; any other kind runs the wrapped function
class FilterSortDismissAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The target must be a FilterSortButtonView for kind 0 and a () -> Unit otherwise, or
            // the cast throws.
            0 -> (target as FilterSortButtonView).listener.onSortClick()
            else -> (target as (() -> Unit)).invoke()
        }
    }
}
