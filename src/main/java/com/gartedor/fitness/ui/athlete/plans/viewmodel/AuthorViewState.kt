/*
 * Screen states for the author view; only ContentState carries the author detail and bookmark
 * flag.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

import author.AuthorDetail

sealed class AuthorViewState {
    data class ContentState(
        val authorDetail: AuthorDetail,
        val isBookmarked: Boolean,
    ) : AuthorViewState()

    object LoadingState : AuthorViewState()
    object ErrorState : AuthorViewState()
}
