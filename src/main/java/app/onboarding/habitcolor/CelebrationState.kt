package app.onboarding.habitcolor

/**
 * Idle carries no pages; Ready holds the share summary pages to celebrate.
 */
sealed class CelebrationState {
    data class Ready(val celebratingPages: List<ShareSummaryState>) : CelebrationState() {
        override fun toString(): String {
            return "Ready(" +
                "celebratingPages=$celebratingPages" +
                ")"
        }
    }

    data object Idle : CelebrationState() {

        override fun toString(): String {
            return "Idle"
        }
    }
}
