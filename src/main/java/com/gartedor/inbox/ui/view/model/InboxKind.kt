package com.gartedor.inbox.ui.view.model

/**
 * Which messages the inbox lists: all of them, or the rewards.
 */
enum class InboxKind {
    Default,
    Rewards,
}
