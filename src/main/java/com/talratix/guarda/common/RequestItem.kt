/*
 * Pairs one queued parameter with the deferred its caller awaits.
 */
package com.talratix.guarda.common

import kotlinx.coroutines.CompletableDeferred
import app.result.Result2 as ApiResult

data class RequestItem<T, U>(
    val param: T,
    val response: CompletableDeferred<ApiResult<U>>,
)
