@file:JvmName("EitherKt")

package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger

/**
 * Picks which of the two values to keep. A manually changed value wins over the original one,
 * and when both were changed the A value wins.
 */
internal fun <A, B> copyEitherValues(
    originalValA: A,
    manualValA: A,
    originalValB: B,
    manualValB: B
): Pair<A?, B?> {
    // Returned only when nothing changed and at least one original value is null.
    val defVal = Pair(originalValA, originalValB)
    return when {
        originalValA != manualValA && originalValB != manualValB -> {
            Logger.w("Ignoring value: $manualValB; overwritten by $manualValA.")
            Pair(manualValA, null)
        }
        originalValA != manualValA -> Pair(manualValA, null)
        originalValB != manualValB -> Pair(null, manualValB)
        // Nothing changed and both are set: keep only A, so at most one side is non-null.
        originalValA != null && originalValB != null -> Pair(originalValA, null)
        else -> defVal
    }
}

internal fun <T> Either<List<String>, List<T>>?.selectIds(
    defValue: List<String> = emptyList(),
    idSelector: (T) -> String
): List<String> {
    // A null receiver yields defValue, and Left ids are returned unchanged.
    return when (this@selectIds) {
        is Either.Left -> value
        is Either.Right -> value.map { idSelector(it) }
        else -> defValue
    }
}
