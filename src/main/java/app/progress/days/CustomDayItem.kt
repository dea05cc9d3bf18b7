/*
 * Wraps a custom day so the day list adapter binds it as view type 2.
 */
package app.progress.days

import app.share.AdapterItem
import com.gartedor.fitness.common.model.MutableCustomDay

class CustomDayItem(val day: MutableCustomDay) : AdapterItem() {
    override fun getViewType(): Int = 2
}
