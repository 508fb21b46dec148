// Stand-in for the Sendbird Chat SDK (not served): a future that is already done with the given value.
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

internal fun <T> dummyFuture(value: T): Future<T> = CompletableFuture.completedFuture(value)
