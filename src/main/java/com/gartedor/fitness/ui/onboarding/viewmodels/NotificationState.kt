package com.gartedor.fitness.ui.onboarding.viewmodels

sealed class NotificationState {
    /**
     * A when over NotificationState is exhaustive with this single case.
     */
    data class State(val arePushNotificationsEnabled: Boolean) : NotificationState()
}
