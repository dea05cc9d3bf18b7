/*
 * Models a daily goal as a sealed hierarchy of three parcelable data classes that share an id,
 * completion count, title and integer type. Each subclass overrides all four properties and
 * forwards them to the base constructor, while @Parcelize generates the Parcel code.
 */
package com.gartedor.gartedor66.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over DailyGoal can be exhaustive with Mind, Movement and
 * Nutrition.
 */
sealed class DailyGoal(
    open val id: String = "",
    open val completedCount: Int = 0,
    open val title: String,
    open val type: Int,
) : Parcelable {

    /* ----- Concrete subclasses ----- */

    @Parcelize
    data class Mind(
        override val id: String = "",
        override val completedCount: Int = 0,
        override val title: String,
        override val type: Int,
    ) : DailyGoal(id, completedCount, title, type), Parcelable

    @Parcelize
    data class Movement(
        override val id: String = "",
        override val completedCount: Int = 0,
        override val title: String,
        override val type: Int,
    ) : DailyGoal(id, completedCount, title, type), Parcelable {
        /**
         * This companion is empty, but it gives extension members a Movement.Companion receiver to
         * attach to.
         */
        companion object
    }

    @Parcelize
    data class Nutrition(
        override val id: String = "",
        override val completedCount: Int = 0,
        override val title: String,
        override val type: Int,
    ) : DailyGoal(id, completedCount, title, type), Parcelable
}
