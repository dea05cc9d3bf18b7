package app.coroutines

import app.scoping.CommunityWorkoutDetails
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Stateless factory for coroutine dispatchers based on a single thread.
 */
internal object SingleThreadExecutorFactory : CommunityWorkoutDetails {
  fun createDispatcher(): CoroutineDispatcher =
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
