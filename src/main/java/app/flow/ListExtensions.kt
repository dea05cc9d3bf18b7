package app.flow

// Returns the item at base + offset, wrapping around the list bounds
fun getWrappedItem(offset: Int, base: Int, list: List<*>): Any? {
    var adjustedOffset = offset
    if (Math.abs(adjustedOffset) > list.size) {
        adjustedOffset %= list.size
    }
    if (adjustedOffset < 0) {
        adjustedOffset += list.size
    }
    var tmpPos = base + adjustedOffset
    if (tmpPos > list.size - 1) {
        tmpPos -= list.size
    } else if (tmpPos < 0) {
        tmpPos = list.size + base + adjustedOffset
    }
    return list[tmpPos]
}
