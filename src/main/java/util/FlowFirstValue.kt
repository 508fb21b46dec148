package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The first value the flow emits (a flow that emits nothing while loading gives its first result). */
suspend fun <T> Flow<T>.firstValue(): T = first()
