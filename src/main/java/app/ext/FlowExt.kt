package app.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile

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
