package views

import android.view.View
import android.view.ViewGroup

/**
 * Looks a view up among the descendants of a layout's root, as view bindings do: the root itself
 * is not matched, and a null result means the layout lacks that id.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}

/** [ViewLookup.findChildViewById] typed as the caller expects; null when the layout lacks that id. */
@Suppress("UNCHECKED_CAST")
fun <T : View> findViewByIdRecursive(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView) as T?
