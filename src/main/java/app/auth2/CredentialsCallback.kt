package app.auth2

import auth.state.AuthError
import errors.ErrorCause
import tasks.TaskExecutor

/**
 * One token request (query is its form body), run on the executor. A network failure is tried
 * again while retries are left; the tokens then fetch the user's profile, which ProfileParseTask
 * turns into the callback's answer on the main thread.
 */
class CredentialsCallback(
    private val retries: Int,
    private val executor: TaskExecutor,
    private val repository: AuthenticationRepository,
    private val callback: LoginCallback,
    private val query: String,
) : Runnable {

    override fun run() {
        val credentials = try {
            repository.requestTokens(query)
        } catch (e: ErrorCause) {
            if (e.isNetworkError && retries > 0) {
                executor.execute(RetryTask(retries, executor, repository, callback, query))
            } else {
                repository.deliver { callback.onError(AuthError(AuthError.typeOf(e), e)) }
            }
            return
        }
        try {
            val user = repository.requestUserInfo(credentials.accessToken)
            repository.deliver(ProfileParseTask(user, callback, credentials))
        } catch (e: ErrorCause) {
            repository.deliver { callback.onError(AuthError(AuthError.AuthErrorType.InvalidServerResponse, e)) }
        }
    }
}
