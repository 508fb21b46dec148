package com.talratix.guarda.bloom.navigation

import android.content.Intent
import bloom.navigation.model.EngagementWithAdditionalInfo
import navoptions.buildRouteConfig
import app.navigation18.NavDirection
import app.navigation18.NavRoute
import app.navigation18.PageTransition
import routing.toDirection
import routing.toSlideDirection
import app.navigation17.EngagementRoute
import app.navigation17.GameCompleteRoute
import app.navigation17.GameLoadingRoute
import app.navigation17.GamePausedRoute
import app.navigation17.GameResumeRoute
import app.navigation17.GameRewardRoute
import app.navigation17.LorraLiaSessionComplete
import app.navigation17.LorraLiaSessionScreen
import app.navigation17.OtherWelsaRoRoute
import app.navigation17.OtherSessionQuestionnaireRoute
import app.navigation17.OtherSessionVideoRoute
import app.navigation17.JalnoVanSessionCompletedRoute
import app.navigation17.JalnoVanSessionPracticeIntroRoute
import app.navigation17.SessionTransitionRoute

/**
 * Shared navigation directions for session flows; every val is built once, when the object is
 * first used.
 */
object SessionDestinations {

    /**
     * Finishes the current activity; if the target is already in the task, FLAG_ACTIVITY_CLEAR_TOP
     * also closes the activities above it.
     */
    val clearTopActivityDirection = NavDirection.NavigateToActivityDirection(
        destinationId = 2131960167,
        finishCurrent = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    val finishingActivityDirection = NavDirection.NavigateToActivityDirection(
        destinationId = 2131960179,
        finishCurrent = true,
    )

    /**
     * Keeps the current activity on the stack and uses the faded slide-in transition.
     */
    val fadedActivityDirection = NavDirection.NavigateToActivityDirection(
        destinationId = 2131960227,
        finishCurrent = false,
        transition = PageTransition.SlideInFromRightFadedTransition.instance,
    )

    val jalnoVanSessionPracticeIntroDirection = JalnoVanSessionPracticeIntroRoute.toDirection()

    val jalnoVanSessionCompletedDirection = JalnoVanSessionCompletedRoute.toDirection()

    val gameCompleteDirection = GameCompleteRoute.toDirection()

    val gameResumeDirection = GameResumeRoute.toSlideDirection()

    val gameLoadingDirection = GameLoadingRoute.toSlideDirection()

    val gamePausedDirection = GamePausedRoute.toDirection()

    val gameRewardDirection = GameRewardRoute.toDirection()

    val finishActivityDirection = NavDirection.FinishActivity

    /**
     * Both arguments are set explicitly: a pod session from the DEFAULT entry point, not the
     * constructor defaults.
     */
    val galvoLixDirection = CommonSessionScreens.GalvoLixRoute(
        isPodSession = true,
        entryPoint = CommonSessionScreens.GalvoLixRoute.EntryPoint.DEFAULT
    ).toSlideDirection()

    val lorraLiaSessionDirection = LorraLiaSessionScreen.toDirection()

    /**
     * Returns to the existing LorraLiaSessionScreen route instead of pushing another copy.
     */
    val popToLorraLiaSessionDirection = NavDirection.PopToComposeRouteDirection(
        flowRoute = LorraLiaSessionScreen
    )

    val lorraLiaSessionCompleteDirection = LorraLiaSessionComplete.toDirection()

    /**
     * Non-pod session opened from the pause, so isFromSessionPause() is true.
     */
    val galvoLixFromPauseDirection = CommonSessionScreens.GalvoLixRoute(
        isPodSession = false,
        entryPoint = CommonSessionScreens.GalvoLixRoute.EntryPoint.SESSION_PAUSE
    ).toSlideDirection()

    /**
     * Unlike the other slide directions, this one also closes the route below.
     */
    val otherWelsaRoDirection = OtherWelsaRoRoute.toSlideDirection(toCloseRouteBelow = true)

    val otherSessionVideoDirection = OtherSessionVideoRoute.toDirection()

    val otherSessionQuestionnaireDirection = OtherSessionQuestionnaireRoute.toDirection()

    val sessionTransitionDirection = SessionTransitionRoute.toDirection()

    val otherClearTopActivityDirection = NavDirection.NavigateToActivityDirection(
        destinationId = 2131960254,
        finishCurrent = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    /**
     * Built on each call because the route carries per-session data, unlike the shared vals.
     */
    fun engagementDestination(
        isPodSession: Boolean,
        engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
    ): NavDirection.NavigateToComposeRouteDirection = EngagementRoute(
        isPodSession = isPodSession,
        engagementWithAdditionalInfo = engagementWithAdditionalInfo
    ).toDirection()

    /**
     * Options are built only when the current route stays open; otherwise null is passed. Example:
     * toCloseCurrentRoute = false gives options with closeCurrentRoute = false, and false is
     * passed through as well.
     */
    fun destinationOf(
        route: NavRoute,
        toCloseCurrentRoute: Boolean
    ): NavDirection.NavigateToComposeRouteDirection {
        val navOptionBuilder = if (!toCloseCurrentRoute) {
            buildRouteConfig {
                closeCurrentRoute = false
            }
        } else null
        return route.toSlideDirection(
            navOptionBuilder,
            toCloseCurrentRoute
        )
    }

}
