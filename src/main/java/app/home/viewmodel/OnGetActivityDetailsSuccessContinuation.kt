/*
 * Continuation for the suspend onGetActivityDetailsSuccess: on resume it stores the outcome, marks
 * the label and calls that function again with itself.
 */
package app.home.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnGetActivityDetailsSuccessContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Outcome passed to the last resume.
     */
    var result: Any? = null

    // The sign bit marks a resumed call.
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.onGetActivityDetailsSuccess(null, null, this)
    }
}
