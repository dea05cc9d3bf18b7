package app.weight

import app.goal.WeightUnit
import java.text.NumberFormat

class WeightFormatter(val unit: WeightUnit) {
  @Suppress("UNCHECKED_CAST")
  val numberFormat: Lazy<NumberFormat> = lazy(NumberFormatSupplier(null, this) as () -> NumberFormat)

  fun formatWeight(weight: Double): String {
    // Non-metric units are shown in pounds: 10 becomes 22.046.
    val converted = if (unit == WeightUnit.Metric) weight else weight * 2.204622621
    val step = 0.25
    // rint rounds to the nearest quarter, ties to even: 22.046 / 0.25 = 88.18, so 88, shown as
    // 22.0.
    val intValue = Math.rint(converted / step)
    val quantized = intValue * step
    return numberFormat.value.format(quantized)
  }

  /** A typed weight, already in the shown unit, rounded to a quarter and formatted like [formatWeight]. */
  fun normalizeRoundLocaleFormat(weight: Double): String = numberFormat.value.format(Math.rint(weight / 0.25) * 0.25)

  fun parseWeight(value: String): Double? {
    val d = try {
      // handle dots (preferred) and commas
      val splitted = if (value.contains(".")) {
        value.split(".")
      } else {
        value.split(",")
      }
      if (splitted.size > 1) {
        val whole = splitted[0].toInt()
        // Decimals beyond two are truncated, not rounded: "3.456" gives 3 + 45/100 = 3.45.
        val decimalsString = splitted[1].substring(0, Math.min(splitted[1].length, 2))
        val decimals = decimalsString.toInt()
        var decimalMult = 1.0
        repeat(decimalsString.length) {
          decimalMult *= 10
        }
        whole + decimals / decimalMult
      } else {
        splitted.first().toDouble()
      }
    } catch (ex: Exception) {
      // Unparseable input returns null.
      null
    }
    return if (d != null) {
      // The cap applies before conversion, so non-metric 999.75 becomes 453.479.
      var capped = Math.min(d, 999.75)
      // Non-metric values are divided by the pound factor and rounded to three decimals
      if (unit != WeightUnit.Metric) {
        var roundingMult = 1.0
        repeat(3) {
          roundingMult *= 10
        }
        capped = Math.rint(capped / 2.204622621 * roundingMult) / roundingMult
      }
      capped
    } else {
      d
    }
  }
}
