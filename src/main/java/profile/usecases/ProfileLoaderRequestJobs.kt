package profile.usecases

import app.ext.toResult
import authentication.recoverpassword.token.ServiceCodeRequest
import pending.actions.PendingActionServiceCodeRequest
import walkthrough.WalkthroughViewedBody

// The profile-request and walkthrough-viewed jobs that R8 merged into ProfileLoader, moved out of
// ProfileLoaderOtherJobs unchanged: ServiceCodeRequest.getProfile and
// PendingActionServiceCodeRequest.setWalkthroughAsViewed stand nowhere in the tree.
class ProfileLoaderRequestJobs(
    private val source: Any,
    private val type: Int
) {

    // Every type other than 3 (the session configs, ProfileLoaderOtherJobs) takes this branch, not
    // just one specific value.
    suspend fun loadConfigs(): Any {
        val request = source as ServiceCodeRequest
        return request.apiCall {
            request.getProfile()
        }.toResult()
    }

    suspend fun postRequest(id: String, viewed: Boolean): Any {
        val target = source as PendingActionServiceCodeRequest
        // The body carries the viewed flag together with the walkthrough id.
        val body = WalkthroughViewedBody(viewed, id)
        return target.apiCall {
            target.setWalkthroughAsViewed(body)
        }.toResult()
    }
}
