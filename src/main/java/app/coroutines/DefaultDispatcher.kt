package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher injected for background work (the app passes Dispatchers.IO). */
typealias DefaultDispatcher = CoroutineDispatcher
