/*
 * Implements StringProvider by passing each lookup to the Android Context's resources; the three
 * helpers at the end only delegate to the overridden methods.
 */
package app.resources

import android.content.Context

class AndroidStringProvider(private val context: Context) : StringProvider {
  override fun getString(id: Int) = context.getString(id)
  override fun getString(id: Int, arg: String): String{
    return context.getString(id,arg)
  }

  override fun getString(id: Int, value: Int): String {
    return context.getString(id,value)
  }

  /**
   * The quantity selects the plural form, while formatArg fills the placeholder, so the two values
   * may differ.
   */
  override fun getQuantityString(id: Int, quantity: Int, formatArg: Int): String {
    return context.resources.getQuantityString(id, quantity, formatArg)
  }

  fun getStringWithArg(id: Int, arg: String): String = getString(id, arg)
  fun getStringWithIntArg(id: Int, value: Int): String = getString(id, value)
  fun getPluralString(id: Int, quantity: Int, formatArg: Int): String = getQuantityString(id, quantity, formatArg)
}
