/*
 * Outcome of a load: either the loaded data or the exception that stopped it.
 */
package com.ralvovio.presentation.vm

sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()

    data class Failure(val error: Throwable) : Resource<Nothing>()
}
