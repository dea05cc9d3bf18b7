/*
 * Computes DiffUtil changes for a list shown with an optional header row first and footer row
 * last. HeaderFooterList maps adapter positions to data items, shifting them by one when a header
 * exists. The callback counts the extra rows and treats a header-to-header or footer-to-footer
 * pair as the same, unchanged row. Item pairs go to the subclass comparisons, and any pair where
 * only one side is a header or footer compares as different.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

abstract class HeaderFooterDiffCallback<T : Any>(
    private val old: HeaderFooterList<T>,
    private val new: HeaderFooterList<T>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        // Example: 3 items with a header and a footer give 5 rows.
        return old.list.size + (if (old.hasHeader) 1 else 0) + if (old.hasFooter) 1 else 0
    }

    override fun getNewListSize(): Int {
        return new.list.size + (if (new.hasHeader) 1 else 0) + if (new.hasFooter) 1 else 0
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        // Header and footer rows carry no data, so a matching pair of them always counts as
        // identical.
        return if ((new.isHeader(newPos) && old.isHeader(oldPos)) || (new.isFooter(newPos) && old.isFooter(
                oldPos
            ))
        ) {
            true
        } else (new.getItem(newPos) != null && (old.getItem(oldPos) != null)).and(
            old.getItem(oldPos)?.let {
                new.getItem(newPos)?.let { it1 -> areSame(it, it1) }
            } ?: false
        )
    }

    abstract fun areSame(old: T, new: T): Boolean

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return if ((new.isHeader(newPos) && old.isHeader(oldPos)) || (new.isFooter(newPos) && old.isFooter(
                oldPos
            ))
        ) {
            true
        } else (new.getItem(newPos) != null && (old.getItem(oldPos) != null)).and(
            old.getItem(oldPos)?.let {
                new.getItem(newPos)?.let { it1 -> areContentsSame(it, it1) }
            } ?: false
        )
    }

    abstract fun areContentsSame(old: T, new: T): Boolean

    /**
     * Header or footer pairs give no payload; item pairs get the subclass payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return if ((new.isHeader(newItemPosition) && old.isHeader(oldItemPosition)) || (new.isFooter(
                newItemPosition
            ) && old.isFooter(
                oldItemPosition
            ))
        ) {
            null
        } else {
            val oldItem = old.getItem(oldItemPosition)
            val newItem = new.getItem(newItemPosition)
            if (oldItem != null && newItem != null) {
                return getPayloadChange(oldItem, newItem)
            }
            return null
        }
    }

    /**
     * The default null makes DiffUtil report a plain change with no payload.
     */
    open fun getPayloadChange(old: T, new: T): Any? {
        return null
    }

    data class HeaderFooterList<T : Any>(
        val list: List<T>,
        val hasHeader: Boolean,
        val hasFooter: Boolean,
    ) {

        fun isFooter(position: Int): Boolean {
            // Every position past the last item counts as the footer. Example: a header plus 2
            // items puts the footer at position 3 and beyond.
            return hasFooter && ((position - (if (hasHeader) 1 else 0)) >= list.size)
        }

        fun isHeader(position: Int): Boolean {
            return hasHeader && position == 0
        }

        fun getItem(position: Int): T? {
            // Example: with a header, position 1 maps to list[0]. Out-of-range positions,
            // including the header, return null.
            val pos = position - (if (hasHeader) 1 else 0)

            return if (pos < 0 || pos >= list.size) null else list[pos]
        }
    }
}
