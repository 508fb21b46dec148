/*
 * Builds a coroutine block that subscribes an observer to a view model's direction for a lifecycle
 * owner. invoke uses create to make a fresh copy bound to the caller's continuation, then runs
 * that copy straight away. invokeSuspend rethrows any failure passed in before it registers the
 * observer, and it finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout.preview

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class PreviewNavigationObserver(
    val navigationHandle: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> = PreviewNavigationObserver(
        navigationHandle, lifecycleOwner, observer, completion as Continuation<Any?>
    )

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PreviewNavigationObserver).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so the observer is never registered after an error.
        result.getOrThrow()
        navigationHandle.direction.observe(
            lifecycleOwner,
            observer
        )
        return Unit
    }
}
