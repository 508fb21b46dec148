package app.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.first
import app.result.Result2

// Collects values while predicate holds; the value that fails it is still passed to action.
suspend fun <T> Flow<T>.collectWhile(
    predicate: (T) -> Boolean,
    action: suspend (T) -> Unit
){
    transformWhile {
        // Emitting before the predicate check is what delivers the failing value to action.
        emit(it)
        predicate(it)
    }.collect(action)
}

fun Flow<Boolean>.onEachTrue(action: suspend () -> Unit): Flow<Boolean> {
    // Values pass through unchanged, and action runs only for true ones.
    val onEachTrue = OnEachTrue(action)
    return onEach {
        onEachTrue.invoke(it)
    }
}

/** The first result of the flow that is no longer loading. */
suspend fun <T> Flow<Result2<T>>.firstResult(): Result2<T> = first { it !is Result2.Loading }

/** The first non-null value, or null when none comes within [timeoutMs]. */
suspend fun <T : Any> Flow<T?>.waitWithTimeout(timeoutMs: Long = 10_000L): T? =
    kotlinx.coroutines.withTimeoutOrNull(timeoutMs) { first { it != null } }

/** The same outcome without its value: a success carries Unit. */
fun Result2<*>.ignoreValue(): Result2<Unit> = if (this is Result2.Success) Result2.SUCCESS_UNIT else this as Result2<Unit>
