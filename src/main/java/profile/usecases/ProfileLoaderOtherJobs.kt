package profile.usecases

import app.ext.toResult
import app.session7.OtherSessionConfigs
import app.sessions.SessionWithExercisesDao
import walkthrough.WalkthroughViewedBody
import authentication.recoverpassword.token.ServiceCodeRequest
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.session.logic.programs.nextsession.Orientation
import pending.actions.PendingActionServiceCodeRequest

// The session-configs, profile-request and walkthrough-viewed jobs that R8 merged into
// ProfileLoader, moved here unchanged: SessionWithExercisesDao, ServiceCodeRequest.getProfile and
// PendingActionServiceCodeRequest.setWalkthroughAsViewed stand nowhere in the tree.
class ProfileLoaderOtherJobs(
    private val source: Any,
    private val type: Int
) {

    // Type 3 reads the stored session configs; any other type fetches from the API.
    suspend fun loadConfigs(): Any = when (type) {
        3 -> {
            val session = (source as SessionWithExercisesDao)
                .getSessionConfigs()
                .sessionConfigs
            val duration = session.minValidContractionRange
            // Missing text fields become empty strings, so the configs never hold null for them.
            val name = session.name.orEmpty()
            val description = session.description.orEmpty()
            val image = session.imageUrl.orEmpty()
            val videoUrl = session.assetUrl.orEmpty()
            val videoID = session.externalSessionKey.orEmpty()
            val orientationString = session.orientation ?: ""
            // Matching is case-insensitive on the enum name, so "vertical" and "VERTICAL" both
            // give VERTICAL; a missing or unknown value also falls back to VERTICAL.
            val orientation = Orientation.entries.find { it.name.equals(orientationString, true) } ?: Orientation.VERTICAL
            val sessionType = BloomSessionType.fromName(session.sessionType)

            OtherSessionConfigs(sessionType, duration, name, description, image, videoUrl, videoID, orientation)

        }

        else -> {
            // Every type other than 3 takes this branch, not just one specific value.
            val request = source as ServiceCodeRequest
            request.apiCall {
                request.getProfile()
            }.toResult()
        }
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
