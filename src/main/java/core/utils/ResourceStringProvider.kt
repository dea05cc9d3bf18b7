/*
 * Resolves strings and plurals from the app resources to implement StringProvider.
 */
package core.utils

import android.content.Context

internal class ResourceStringProvider(
    val context: Context
) : StringProvider {
    /**
     * Resources.getString throws Resources.NotFoundException for an unknown id.
     */
    override fun getString(resId: Int): String = context.resources.getString(resId)

    // Always resolves the same plurals resource
    override fun getQuantityString(quantity: Int, formatArg: Int): String =
        context.resources.getQuantityString(2131886105, quantity, formatArg)
}
