/*
 * Extension operators over flows of Result2 values. Terminal collectors hand only success data to
 * a callback, intermediate operators map, chain, tap or prefix the stream while passing loading
 * and error results through, and the waiters return the last result collected. The latest-based
 * operators cancel the work for an older upstream value when a newer one arrives, so a slow
 * transform completes only for the most recent result.
 */
package app.ext

import app.result.ApiResultFallback
import app.result.Result2
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

suspend fun <T> Flow<Result2<T>>.collectLatestSuccess(
    action: suspend (T) -> Unit
) {
    // Because collectLatest cancels a running action when a new result arrives, an action started
    // for an older success may never finish.
    collectLatest { result ->
        if (result is Result2.Success) action(result.data as T)
    }
}

suspend fun <T> Flow<Result2<T>>.collectInto(
    action: suspend (T) -> Unit
) {
    collect(ResultCollector(action))
}

suspend fun <T> Flow<Result2<T>>.collectUntilSuccess(action: suspend (T) -> Unit) {
    this.collectWhile({ it is Result2.Loading }) { result ->
        if (result is Result2.Success) action(result.data as T)
    }
}

fun <T, R> Flow<Result2<T>>.flatMapLatestSuccess(
    transform: suspend (T) -> Flow<Result2<R>>
): Flow<Result2<R>> {
    // When a new upstream value arrives, the inner flow from transform is cancelled, so a later
    // Loading or error result replaces an inner flow that is still running.
    return this.transformLatest { result ->
        when (result) {
            is Result2.Success -> emitAll(transform(result.data as T))
            is Result2.Loading -> emitAll(flowOf(Result2.Loading))
            is Result2.ErrorResult -> emitAll(flowOf(result))
        }
    }
}

/**
 * Only successes are transformed; error and Loading values pass through as the same instances.
 */
fun <From : Any, To> Flow<Result2<From>>.mapSuccessState(
    transform: suspend (From) -> To,
): Flow<Result2<To>> =
    mapLatest { result ->
        when (result) {
            is Result2.Success -> Result2.Success(transform(result.data as From))
            is Result2.ErrorResult -> result
            is Result2.Loading -> result
        }
    }

fun <T> Flow<Result2<T>>.filterSuccess(): Flow<Result2<T>> {
    // An exception thrown upstream is caught and replaced by a single ApiResultFallback, after
    // which the flow completes; success values are not filtered out.
    return this.catch { emit(ApiResultFallback) }
}

fun <T> Flow<Result2<T>>.onSuccess(action: (T) -> Unit): Flow<Result2<T>> {
    return this.onEach { result -> if (result is Result2.Success) action(result.data as T) }
}

fun <T> Flow<Result2<T>>.onStartWith(action: () -> Unit): Flow<Result2<T>> {
    // The action runs for every element, not just once when the flow starts.
    return this.onEach { action() }
}

fun <T> Flow<Result2<T>>.onEachResult(action: (Result2<T>) -> Unit): Flow<Result2<T>> {
    return this.onEach { action(it) }
}

fun <T> Flow<Result2<T>>.catchErrors(action: suspend (Result2.ErrorResult) -> Unit): Flow<Result2<T>> {
    return this.onEach { result -> if (result is Result2.ErrorResult) action(result) }
}

fun <T> Flow<Result2<T>>.distinctSuccess(): Flow<Result2<T>> {
    // Prepends one Loading ahead of the upstream's first value; repeated values are not removed.
    return this.onStart { emit(Result2.Loading) }
}

fun <T> SendChannel<Result2<T>>.sendSuccess(value: T) {
    // trySend does not suspend; if the channel is full or closed, the failure it returns is
    // ignored and the value is lost.
    trySend(Result2.Success(value))
}

/**
 * Collects the flow and returns the last result it received.
 */
suspend fun <T> Flow<Result2<T>>.waitForTerminalState(): Result2<T> {
    var terminal: Result2<T>? = null
    // terminal is assigned in both lambdas, so it always holds the most recent value passed to
    // either of them.
    collectWhile({ current ->
        terminal = current
        current is Result2.Loading
    }) { terminal = it }
    // Throws a NullPointerException if the flow completes without emitting anything.
    return terminal!!
}

/**
 * Waits for the result of [waitForTerminalState] and throws unless it is a success.
 */
suspend fun <T> Flow<Result2<T>>.awaitSuccess(): Result2<T> {
    val result = this.waitForTerminalState()
    if (result is Result2.Success) return result
    // Error and Loading results both reach this throw, with the result's toString in the message.
    throw Exception("Result is Error: $result")
}
