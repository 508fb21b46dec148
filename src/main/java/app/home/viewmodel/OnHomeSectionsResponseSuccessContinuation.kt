/*
 * Continuation for the suspend onHomeSectionsResponseSuccess: on resume it records the outcome,
 * marks the label and re-enters that function with itself.
 */
package app.home.viewmodel

import app.sections.HomeSectionsResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnHomeSectionsResponseSuccessContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Keeps the sections across suspension points.
    var sections: HomeSectionsResult? = null
    /**
     * Outcome of the latest resume, stored before the label is marked and the call re-entered.
     */
    var result: Any? = null

    // The sign bit marks a resumed call.
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.onHomeSectionsResponseSuccess(null, this)
    }
}
