/*
 * Turns the deferred object into a Guava ListenableFuture by letting CallbackToFutureAdapter drive
 * a MultiCallbackHandler built from it.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.vision.MultiCallbackHandler
import com.google.common.util.concurrent.ListenableFuture
import coroutines.AppSharedPreferences

internal object FutureBridge {
    fun asListenableFuture(deferred: AppSharedPreferences): ListenableFuture<Any> =
        CallbackToFutureAdapter.getFuture(MultiCallbackHandler(deferred, 10))
}
