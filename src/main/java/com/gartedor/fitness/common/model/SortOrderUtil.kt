/*
 * Maps each SortOrder to a localized string resource; the plain function gets its own JVM name
 * because its JVM signature matches the extension's.
 */
package com.gartedor.fitness.common.model

import android.content.Context
import app.goal.SortOrder
import com.gartedor.fitness.R

@JvmName("sortOrderResString")
fun getResString(sortOrder: SortOrder, context: Context): String = sortOrder.getResString(context)

fun SortOrder.getResString(context: Context): String {
    return when (this) {
        SortOrder.Alpha -> context.getString(R.string.alphabetical_a_z)
        SortOrder.Date -> context.getString(R.string.date_a_z)
    }
}
