/*
 * Keeps the state of a suspended LoginViewModel.refreshTokenRequest call between resumptions. The
 * Suppress line allows subclassing the library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.ui

import app.result.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshTokenContinuation(
    val viewModel: LoginViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var continuation: Result2.Success? = null
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        val obj: Any?
        this.result = input
        // Sets the top bit of label, then calls refreshTokenRequest again with this same object.
        this.label = this.label or Int.MIN_VALUE
        obj = viewModel.refreshTokenRequest(this)
        return obj
    }
}
