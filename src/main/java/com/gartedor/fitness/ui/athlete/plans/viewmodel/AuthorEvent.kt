/*
 * Events the bookmark coroutines emit after saving or un-bookmarking an item.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

sealed class AuthorEvent {
    object BookmarkAddedEvent : AuthorEvent()
    object BookmarkRemovedEvent : AuthorEvent()
}
