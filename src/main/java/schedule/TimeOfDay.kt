package schedule

/**
 * Part of the day a plan day is set for.
 */
enum class TimeOfDay {
    Morning,
    Afternoon,
    Anytime;

    companion object {
        /** The stored number of a plan workout: 1 is Morning, 2 Afternoon, any other Anytime. */
        @JvmStatic
        fun fromDbName(value: Int): TimeOfDay = when (value) {
            1 -> Morning
            2 -> Afternoon
            else -> Anytime
        }
    }
}
