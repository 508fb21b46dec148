/*
 * Wraps the request and api in SubmitCysaRexInvoke, runs it through api.apiCall, and turns the
 * call's outcome into a result with toResult.
 */
package app.cysarex.usecases

import app.ext.toResult
import feedback.oncall.FeedbackServiceCodes
import feedback.oncall.SubmitCysaRexInvoke
import oncall.feedback.CysaRexRequestBody

/**
 * Use case for submitting on call feedback.
 */
class SubmitCysaRexUseCase(val api: FeedbackServiceCodes) {
    suspend operator fun invoke(request: CysaRexRequestBody) =
        api.apiCall(apiCall = SubmitCysaRexInvoke(api, request)).toResult()
}
