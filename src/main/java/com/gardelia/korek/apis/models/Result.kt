package com.gardelia.korek.apis.models

/**
 * "out T" lets a Result of a subtype stand in for one of its supertype.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Caching<out T>(val value: T) : Result<T>()
    data class Failure<out T>(val throwable: Throwable) : Result<T>()
    data class ServerFailure<out T>(val statusCode: StatusCode) : Result<T>()
}

/** The response a Success or Caching result carries; null for a failure. */
val <T> Result<T>.data: T? get() = when (this) { is Result.Success -> value; is Result.Caching -> value; else -> null }
