package com.talratix.guarda.common

import kotlinx.coroutines.CompletableDeferred
import result.ApiResult

/**
 * The worker completes response once, with execute's result for param.
 */
data class RequestItem<T, U>(
    val param: T,
    val response: CompletableDeferred<ApiResult<U>>,
)
