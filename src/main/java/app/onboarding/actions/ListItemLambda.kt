/*
 * Maps an index to mapper's result for items at that index. An index outside items throws from the
 * list lookup.
 */
package app.onboarding.actions

import kotlin.collections.List

class ListItemLambda(
    mapper: NoOpLambda,
    items: i0.v_2<*>
) : Function1<Int, Any?> {
    val mapper: (Any?) -> Any? = mapper
    val items: List<Any?> = items

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
