/*
 * A suspend lambda that, when run, writes requestCode into the shared MutableIntState, so Compose
 * code that reads viewState picks up the new value. As with the other suspend lambdas here, invoke
 * makes a fresh copy through create and runs the body once. Nothing suspends, so it returns Unit
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exercise.result

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/* synthetic */ internal class ResultValueTextLambda(val viewState: MutableIntState, val requestCode: Int, continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val suspendLambda = create(coroutineScope, continuation) as ResultValueTextLambda
        return suspendLambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * The copy shares the same viewState object, so the write lands in the state the caller passed
     * in.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ResultValueTextLambda(this.viewState, this.requestCode, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        viewState.intValue = requestCode
        return Unit
    }
}
