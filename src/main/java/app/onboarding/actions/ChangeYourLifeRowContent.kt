/*
 * Fills a lazy list with totalItems rows, all drawn by one shared LazyItemContent that holds the
 * active index and the activeFrom and activeTo values.
 */
package app.onboarding.actions

import androidx.compose.foundation.lazy.LazyListScope
import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment

class ChangeYourLifeRowContent(
    private val totalItems: Int,
    private val activeIndex: Int,
    private val activeFrom: Long,
    private val activeTo: Long
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
            val defaultIndex = ChangeYourLifeFragment.DEFAULT_INDEX
            val lazyItemContent = ChangeYourLifeFragment.LazyItemContent(
                activeIndex = activeIndex,
                totalItems = totalItems,
                activeFrom = activeFrom,
                activeTo = activeTo
            )
            // items calls lazyItemContent once for each index from 0 to totalItems - 1, so a count
            // of zero adds no rows.
            lazyListScope.items(
                count = totalItems,
                itemContent = lazyItemContent
            )
    }
}
