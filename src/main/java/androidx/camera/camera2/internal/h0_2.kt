/*
 * Two unrelated callbacks share the field pair. As an async transform, a is the owner that
 * supplies the executor and d is the future to wait on. As a cancel listener, a is an animator and
 * d is its fragment operation.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.H_2
import androidx.fragment.app.SpecialEffectsController
import cancellation.CancelSignal
import com.google.common.util.concurrent.ListenableFuture
import futures.AsyncTransform
import futures.TimeoutResolver
import java.util.concurrent.TimeUnit

class h0_2(
    @JvmField val a: Any,
    @JvmField val d: Any,
) : AsyncTransform<Any?, Any?>,
    CancelSignal.CancelListener {

    override fun apply(input: Any?): ListenableFuture<Any?> {
        val owner = a as T_2.g_2
        val future = d as ListenableFuture<*>
        // The resolver waits on the owner's executor for at most 3 seconds, which is 3000 ms.
        val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
        val executor = owner.c
        return CallbackToFutureAdapter.getFuture(TimeoutResolver(future, executor, timeoutMillis))
    }

    override fun onCancel() {
        val animator = a as Animator
        val operation = d as SpecialEffectsController.Operation
        // Ending, unlike cancelling, moves the animator to its final state; the log line is
        // written only when H_2.I(2) returns true.
        animator.end()
        if (H_2.I(2)) {
            Log.v("FragmentManager",
                "Animator from operation $operation has been canceled.",
            )
        }
    }
}
