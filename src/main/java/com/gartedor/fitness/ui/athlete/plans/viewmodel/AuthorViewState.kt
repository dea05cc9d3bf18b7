package com.gartedor.fitness.ui.athlete.plans.viewmodel

import author.AuthorDetail

sealed class AuthorViewState {
    /**
     * Only this state carries the bookmark flag that the author toggle reads.
     */
    data class Content(
        val authorDetail: AuthorDetail,
        val isBookmarked: Boolean,
    ) : AuthorViewState()

    object Loading : AuthorViewState()
    object Error : AuthorViewState()
}
