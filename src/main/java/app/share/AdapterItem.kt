/*
 * Base for list rows, each reporting the view type an adapter uses.
 */
package app.share

abstract class AdapterItem {
    abstract fun getViewType(): Int
}
