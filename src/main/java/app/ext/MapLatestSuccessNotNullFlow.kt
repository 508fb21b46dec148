/*
 * Applies the step only to a success whose data is not null; any other result passes through
 * unchanged.
 */
package app.ext

import app.result.Result2

suspend inline fun <T : Any, U> Result2<T?>.mapLatestSuccessNotNullFlow(
    transform: suspend (T) -> Result2<U?>?
): Result2<U?> {
        if (this !is Result2.Success) {
            @Suppress("UNCHECKED_CAST")
            return this as Result2<U?>
        }
        // Null data and a transform that returns null both end as a success holding null.
        return data?.let { transform(it) } ?: Result2.Success(null)
    }
