/*
 * Debounces SearchView typing. Each text change cancels the pending job and starts one that waits
 * 200 ms before passing the text on, so only the last change in a burst is reported. Submits are
 * passed on at once.
 */
package app.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

import app.search.ui.SearchRefreshListener
import app.search.ui.SearchTextListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: SearchTextListener,
    private val onDebouncingQueryTextSubmit: SearchRefreshListener
) : SearchView.OnQueryTextListener {

    private val lifecycleScope: LifecycleCoroutineScope = lifecycle.coroutineScope

    var searchJob: Job? = null

    override fun onQueryTextChange(newText: String?): Boolean {
        searchJob?.cancel()
        // Jobs run in the lifecycle scope, so a pending callback is dropped when the lifecycle is
        // destroyed.
        searchJob = lifecycleScope.launch {
            // Null text still cancels the earlier job but reports nothing.
            newText?.let {
                delay(200)
                onDebouncingQueryTextChange(it)
            }
        }
        // Returning false lets SearchView apply its default handling.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let(onDebouncingQueryTextSubmit)
        // Returning true marks the submit as handled.
        return true
    }
}
