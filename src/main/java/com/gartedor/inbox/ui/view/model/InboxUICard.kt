package com.gartedor.inbox.ui.view.model

/**
 * An inbox message as the inbox screen shows it: a regular card with its image and age, or a
 * pinned announcement.
 */
sealed class InboxUICard {
    abstract val id: String
    abstract val isRead: Boolean
    abstract val extras: Map<String, String>
    abstract val title: String
    abstract val description: String

    data class RegularCard(
        override val id: String,
        override val isRead: Boolean,
        override val extras: Map<String, String>,
        override val title: String,
        override val description: String,
        val creationDate: ContentCardCreationDate,
        val imageUrl: String,
    ) : InboxUICard()

    data class PinnedCard(
        override val id: String,
        override val isRead: Boolean,
        override val title: String,
        override val extras: Map<String, String>,
        override val description: String,
    ) : InboxUICard()
}
