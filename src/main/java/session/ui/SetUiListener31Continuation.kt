/*
 * Works as a two-argument suspend function that receives an event, insists it is an
 * Event2.CloudAiEvent and finishes with Unit. Each invoke call makes a new copy via create,
 * storing the event in state, and then runs invokeSuspend on that copy with a successful Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package session.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.choice.Event2
import session.ui.SessionUiBridge

internal class SetUiListener31Continuation(
    private val wrapper: SessionUiBridge.UiListener,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {
    private var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetUiListener31Continuation(wrapper, completion as Continuation<Any?>).also { it.state = value } as Continuation<Unit>

    override fun invoke(value: Any?, completion: Continuation<*>): Any? =
        (create(value, completion) as SetUiListener31Continuation).invokeSuspend(Result.success<Any?>(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Null or any type other than Event2.CloudAiEvent makes this cast throw
        // ClassCastException.
        val event = state as Event2.CloudAiEvent

        result.throwOnFailure()

        // The event needs no further handling here.
        event::class.java

        return Unit
    }
}
