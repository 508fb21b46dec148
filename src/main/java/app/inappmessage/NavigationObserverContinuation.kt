/*
 * Coroutine body that subscribes an ActivityNavigationObserver to a view model's navigationEvents
 * for the given lifecycle owner. invoke builds a fresh instance through create and runs its
 * invokeSuspend directly with a success result. invokeSuspend has no suspension point, so one call
 * completes the work and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inappmessage

import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Continuation for navigation observer effect. */
@DebugMetadata(c = "com.talratix.guarda.common.ui.navigation.ext.NavigationExtKt\$hiltViewModelWithNavigation\$1\$1", f = "NavigationExt.kt", l = [], m = "invokeSuspend")
class NavigationObserverContinuation(
    val viewModel: BaseStateViewModel,
    val owner: androidx.lifecycle.t_2,
    val observer: ActivityNavigationObserver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as NavigationObserverContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure result is rethrown here, so the subscription below is not made.
        result.getOrThrow()
        viewModel.navigationEvents.observe(owner, observer)
        return Unit
    }

    /**
     * value is ignored, and the three captured fields are copied into a new instance tied to the
     * given completion, so each start runs on its own continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lifecycleOwner = owner
        val activityNavigationObserver = observer
        return NavigationObserverContinuation(
            viewModel,
            lifecycleOwner,
            activityNavigationObserver,
            completion as Continuation<Any?>,
        )
    }
}
