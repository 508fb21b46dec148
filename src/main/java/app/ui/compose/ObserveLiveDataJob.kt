/*
 * Coroutine body that subscribes the given navigation observer to the view model's
 * recommendationUpdates LiveData, bound to the lifecycle owner. create builds a fresh instance
 * carrying the same three captured values for each run. invoke creates such an instance and runs
 * invokeSuspend on it at once with a successful Unit result. The body never suspends, so it
 * finishes on its first resumption.
 */
package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.talratix.guarda.common.ui.navigation.ext.NavigationExtKt\$hiltViewModelWithNavigation\$1\$1",
    f = "NavigationExt.kt",
    l = [],
    m = "invokeSuspend",
)
class ObserveLiveDataJob(
    val viewModel: BaseStateViewModel,
    val lifecycleOwner: LifecycleOwner,
    val observer: NavigationObserver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ObserveLiveDataJob(viewModel, lifecycleOwner, observer, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ObserveLiveDataJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resumption is rethrown before any subscription is made.
        result.throwOnFailure()
        viewModel.recommendationUpdates.observe(lifecycleOwner, observer)
        return Unit
    }
}
