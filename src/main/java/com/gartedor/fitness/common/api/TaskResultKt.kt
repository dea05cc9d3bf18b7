/*
 * Turns Retrofit calls into TaskResult values. A successful body goes through transform, while a
 * failed response or a null body becomes Error with the response code and error text.
 */
@file:JvmName("TaskResultKt")

package com.gartedor.fitness.common.api

import com.squareup.moshi.JsonDataException as n_2
import retrofit2.Response as C_2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Closes the error body after its text is read, so a 404 with body "x" gives Error(404, "x").
 */
private fun <T, ResultModel> createErrorFromResponse(response: C_2<T>): TaskResult<ResultModel> = TaskResult.Error(
    response.code(),
    response.errorBody()?.string(),
).also { response.errorBody()?.close() }

/**
 * Code 0 means the body transformed to null, and 1 means an n_2 was thrown. A cancellation is
 * rethrown; any other throwable, including one from transform, becomes NetworkError.
 */
internal suspend fun <ApiResponse, ResultModel> makeApiRequest(
    api: suspend () -> C_2<ApiResponse>,
    transform: (value: ApiResponse) -> ResultModel?
): TaskResult<ResultModel> = try {
    val response = api.invoke()
    if (response.isSuccessful) {
        // A successful response with a null body, such as a 204, also goes to
        // createErrorFromResponse and carries that success code.
        response.body()
            ?.let { body -> transform(body)?.let { TaskResult.Success(it) } ?: TaskResult.Error(0, "Failed to parse") }
            ?: createErrorFromResponse(response)
    } else {
        createErrorFromResponse(response)
    }
} catch (throwable: Throwable) {
    when (throwable) {
        is CancellationException -> throw throwable
        is n_2 -> TaskResult.Error(
            1,
            "Failed to parse",
            throwable
        )
        else -> TaskResult.NetworkError(throwable.message)
    }
}

/**
 * The identity transform means any non-null body always becomes Success.
 */
internal suspend fun <ApiResponse> makeApiRequest(
    api: suspend () -> C_2<ApiResponse>,
): TaskResult<ApiResponse> = makeApiRequest(api, { it })
