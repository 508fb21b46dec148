package profile.usecases

import app.session7.OtherSessionConfigs
import app.sessions.SessionWithExercisesDao
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.session.logic.programs.nextsession.Orientation

// The session-configs job that R8 merged into ProfileLoader (the other sessions' preview reads it);
// its profile-request and walkthrough-viewed jobs stand in ProfileLoaderRequestJobs.
class ProfileLoaderOtherJobs(
    private val source: Any,
    private val type: Int
) {

    // Type 3 reads the stored session configs (the next session's load keeps one session); any other type
    // fetches from the API (ProfileLoaderRequestJobs, left out).
    suspend fun loadConfigs(): Any {
        val session = (source as SessionWithExercisesDao)
            .getSessionsWithExercises().first()
            .sessionConfigs
        val duration = session.sessionDurationInSeconds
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

        return OtherSessionConfigs(sessionType, duration, name, description, image, videoUrl, videoID, orientation)
    }
}
