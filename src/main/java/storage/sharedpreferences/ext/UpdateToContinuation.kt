package storage.sharedpreferences.ext

import kotlinx.coroutines.CoroutineScope
import unnamed.MeasureCache

// Coroutine body that stores the given value in the cache.
fun MeasureCache<Boolean>.updateTo(value: Boolean): suspend CoroutineScope.() -> Unit = {
    set(value)
}
