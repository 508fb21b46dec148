package resultflow

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Tells action whether the flow is loading: true on a Loading result, false on any other. */
fun <T> Flow<Result2<T>>.onLoading(action: suspend (Boolean) -> Unit): Flow<Result2<T>> =
    onEach { action(it is Result2.Loading) }
