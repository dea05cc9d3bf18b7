/*
 * Name row data: starting text, hint and example, with view type 1.
 */
package app.share

class NameInputItem(val title: String, val hint: String, val exampleText: String) : AdapterItem() {
    override fun getViewType() = 1
}
