/*
 * Declares a callback that suspends when invoked from a coroutine and resumes with a String
 * result.
 */
package callbacks2

interface SuspendingCallback {
    suspend operator fun invoke(): String
}
