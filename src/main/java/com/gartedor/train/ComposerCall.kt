package com.gartedor.train

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content from the body of a (Composer, Int) -> Unit class: a composable lambda is
 * that function type once compiled. 0 as its change flags makes it run every time.
 */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
