/*
 * Pairs a creation-date number with a string resource id in an immutable data class that compares
 * by value.
 */
package com.gartedor.inbox.ui.view.model

data class ContentCardCreationDate(val value: Int, val stringResId: Int)
