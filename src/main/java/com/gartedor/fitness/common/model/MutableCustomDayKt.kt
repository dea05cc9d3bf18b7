@file:JvmName("MutableCustomDayKt")

package com.gartedor.fitness.common.model

import kotlin.math.max

// Trims the list from the end or pads it with defaultValue until it has newSize elements.
public fun <T> ArrayList<T>.updateSize(newSize: Int, defaultValue: T) {
    // For example, size 5 and newSize 3 removes two, while size 2 removes none. Padding adds the
    // same defaultValue reference each time.
    val elementsToRemove = max(0, size - newSize)
    for (i in 0 until elementsToRemove) {
        removeAt(size - 1)
    }
    while (size < newSize) {
        add(defaultValue)
    }
}
