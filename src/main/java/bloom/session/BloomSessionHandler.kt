/*
 * Starts a bloom session by storing a session id and an entry-point label in
 * BloomSessionPreferences, sending an analytics event and returning where navigation goes next.
 * Both initializers call initializeSessionPreferences first, because the selector event and
 * trackEnterAndGetSessionLoadDirection read that id and label back from preferences. A pelvic
 * session offering both pod modes goes to a type-selection screen. Every other session goes
 * through trackEnterAndGetSessionLoadDirection, which picks a nav-graph action for home and
 * activation-journey entries and a route for the rest.
 */
package bloom.session

import app.navigation.NavigationDirection
import app.navigation18.PageTransition
import app.navigation.transitionTo
import app.navigation17.NextSessionLoadRoute
import app.navigation17.SessionTypeSelectionRoute
import app.share.ToStringHolder
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionType
import com.talratix.guarda.dashboard.home.logic.sections.Session
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import session.logging.SessionEvents

internal class BloomSessionHandler(
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val uuidGenerator: ToStringHolder,
    private val analytics: SessionEvents
) {

    /**
     * Tracks the entry as a fresh NO_POD session that is not a repeat, with isNewSession set to
     * true; a null sessionId gets a generated one.
     */
    suspend fun initializeJalnoVanSession(
        bloomSessionEntryPoint: BloomSessionEntryPoint,
        sessionId: String?
    ): NavigationDirection {
        // This has to come before tracking, since tracking sends whatever id and entry label are
        // in preferences at that moment.
        initializeSessionPreferences(
            sessionId = sessionId,
            entryPoint = bloomSessionEntryPoint
        )
        return trackEnterAndGetSessionLoadDirection(
            sessionEntryPoint = bloomSessionEntryPoint,
            sessionType = BloomSessionType.NO_POD,
            isRepeat = false,
            isNewJalnoVanSession = true
        )
    }

    suspend fun initializeSession(
        session: Session,
        sessionEntryPoint: BloomSessionEntryPoint,
    ): NavigationDirection {
        // A null id here means every call stores a newly generated id.
        initializeSessionPreferences(entryPoint = sessionEntryPoint, sessionId = null)
        return when {
            // Only this case opens the selector instead of loading a session; isCompleted picks
            // the event state, so a completed session sends "repeat" and an unfinished one sends
            // "start".
            session is Session.PelvicSession && session.duration == PelvicSessionType.POD_AND_NO_POD -> {
                val state = if (session.isCompleted) "repeat" else "start"
                val sessionId = bloomSessionPreferences.sessionId.blockingGet()
                analytics.sendEvent(
                    "MA_open_session_selector",
                    mapOf(
                        "state" to state,
                        "session_id" to sessionId
                    )
                )
                // Home entries use the nav-graph action and pass the completion flag as a string
                // such as "true"; other entry points build SessionTypeSelectionRoute.
                if (sessionEntryPoint.isHome) {
                    NavigationDirection.NavDirection(
                        navId = R.id.action_terapy_to_session_type_selection,
                        animation = PageTransition.SlideInFromRightFadedTransition,
                        args = listOf(session.isCompleted.toString())
                    )
                } else {
                    SessionTypeSelectionRoute(
                        sessionCompleted = session.isCompleted
                    ).transitionTo()
                }
            }

            else -> {
                // Pelvic POD_ONLY is tracked as POD and any other pelvic duration as NO_POD, since
                // POD_AND_NO_POD is handled above. Mindfulness and movement sessions map to their
                // own types, and a completed session is tracked as a repeat.
                trackEnterAndGetSessionLoadDirection(
                    sessionEntryPoint = sessionEntryPoint,
                    sessionType = when (session) {
                        is Session.PelvicSession -> when (session.duration) {
                            PelvicSessionType.POD_ONLY -> BloomSessionType.POD
                            else -> BloomSessionType.NO_POD
                        }
                        is Session.DurationSession.MindfulnessSession -> BloomSessionType.MINDFULNESS
                        is Session.DurationSession.MovementSession -> BloomSessionType.MOVEMENT
                    },
                    isRepeat = session.isCompleted,
                    isNewJalnoVanSession = false
                )
            }
        }
    }

    suspend fun initializeSessionPreferences(
        entryPoint: BloomSessionEntryPoint,
        sessionId: String?
    ) {
        bloomSessionPreferences.sessionId.set(sessionId ?: uuidGenerator.toStringValue())
        // Stores the analytics label for HOME, ACTIVATION_JOURNEY and SESSION_TRANSITION; tracking
        // later sends it as sessionEntrySource.
        bloomSessionPreferences.sessionEntryPoint.set(
            when (entryPoint) {
                BloomSessionEntryPoint.HOME -> "home_screen"
                BloomSessionEntryPoint.ACTIVATION_JOURNEY -> "activation_journey"
                BloomSessionEntryPoint.SESSION_TRANSITION -> "session_transition"
                else -> ""
            }
        )
    }

    /**
     * Because it is public, a caller that skips initializeSessionPreferences sends whatever id and
     * label were stored last.
     */
    suspend fun trackEnterAndGetSessionLoadDirection(
        sessionType: BloomSessionType,
        sessionEntryPoint: BloomSessionEntryPoint,
        isRepeat: Boolean,
        isNewJalnoVanSession: Boolean
    ): NavigationDirection {
        val sessionId = bloomSessionPreferences.sessionId.blockingGet()
        val sessionEntrySource = bloomSessionPreferences.sessionEntryPoint.blockingGet()
        analytics.trackEnterSession(
            state = isRepeat,
            sessionId = sessionId,
            sessionType = sessionType,
            sessionEntrySource = sessionEntrySource,
            isNewSession = isNewJalnoVanSession
        )
        return when (sessionEntryPoint) {
            // Both entry points share one action whose args are the session type and entry point
            // names; activity recording opens only for the activation journey.
            BloomSessionEntryPoint.HOME, BloomSessionEntryPoint.ACTIVATION_JOURNEY -> {
                NavigationDirection.NavDirection(
                    navId = R.id.action_terapy_to_activity_session,
                    animation = PageTransition.SlideInFromRightFadedTransition,
                    args = listOf(
                        sessionType.toString(),
                        sessionEntryPoint.toString(),
                    ),
                    shouldOpenActivityRecording = sessionEntryPoint.isActivationJourney
                )
            }

            else -> {
                // Any other entry point, SESSION_TRANSITION included, loads the next session
                // through this route.
                NextSessionLoadRoute(
                    sessionType = sessionType,
                    bloomSessionEntryPoint = sessionEntryPoint
                ).transitionTo()
            }
        }
    }

}
