package ui.rotaryinput

/**
 * A class representing a scroll event from a rotary input device.
 *
 * @property verticalScrollPixels Number of pixels to scroll vertically.
 * @property horizontalScrollPixels Number of pixels to scroll horizontally.
 * @property uptimeMillis time at which the event occurred, in milliseconds since boot.
 * @property deviceId id of the input device that sent the event.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
    val deviceId: Int
) {
    /**
     * Two events are equal only when all four fields match, including the time and device.
     */
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId

    /**
     * Combines the same fields as equals, multiplying by 31 so field order matters; hashes 1, 2,
     * 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis,deviceId=$deviceId)"
}
