/*
 * Bundles per-call text presentation options with value-based equality, hashing and printing. This
 * lets renderText use an instance as the key for remember.
 */
package app.pill

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Each default means "no change": no line limit, clipping on overflow, and a null color or
 * alignment that defers to the renderer.
 */
class TextModifier(
  val modifier: Modifier = Modifier,
  val maxLines: Int = Int.MAX_VALUE,
  val overflow: TextOverflow = TextOverflow.Clip,
  val color: Color? = null,
  val textAlign: TextAlign? = null,
) {
  /**
   * This is not a constructor parameter, so every instance holds the same value. It still takes
   * part in equals, hashCode and toString.
   */
  val contentDescription = ""

  /**
   * Structural equality over all six properties means two separately built but identical instances
   * count as the same remember key. The cached semantics block is then reused.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextModifier) return false

    if (modifier != other.modifier) return false
    if (maxLines != other.maxLines) return false
    if (overflow != other.overflow) return false
    if (color != other.color) return false
    if (textAlign != other.textAlign) return false
    if (contentDescription != other.contentDescription) return false

    return true
  }

  /**
   * Hashes the same six properties as equals with the 31 multiplier, where a null color or
   * alignment contributes 0. Equal instances therefore hash alike.
   */
  override fun hashCode(): Int {
    var result = modifier.hashCode()
    result = 31 * result + maxLines
    result = 31 * result + overflow.hashCode()
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (textAlign?.hashCode() ?: 0)
    result = 31 * result + contentDescription.hashCode()
    return result
  }

  override fun toString(): String {
    return "GSTextModifier(modifier=$modifier, maxLines=$maxLines, overflow=$overflow, color=$color, textAlign=$textAlign, contentDescription=$contentDescription)"
  }
}
