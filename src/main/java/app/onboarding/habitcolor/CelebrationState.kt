/*
 * A celebration is either idle or ready with the summary pages to show, and each state prints as a
 * short label.
 */
package app.onboarding.habitcolor

sealed class CelebrationState {
    /**
     * The pages come in list order, and the list may be empty.
     */
    data class ReadyCelebration(val celebratingPages: List<ShareSummaryState>) : CelebrationState() {
        override fun toString(): String {
            return "Ready(" +
                "celebratingPages=$celebratingPages" +
                ")"
        }
    }

    data object IdleCelebration : CelebrationState() {

        override fun toString(): String {
            return "Idle"
        }
    }
}
