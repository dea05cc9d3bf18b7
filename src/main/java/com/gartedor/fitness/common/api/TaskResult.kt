/*
 * Models a call outcome as Success with a value, Error with a code, or NetworkError.
 */
package com.gartedor.fitness.common.api

sealed class TaskResult<out T> {
    data class Success<out T>(val value: T) : TaskResult<T>()
    data class Error(val code: Int, val message: String?, val exception: Exception? = null) :
        TaskResult<Nothing>()

    data class NetworkError(val message: String?) : TaskResult<Nothing>()
}
