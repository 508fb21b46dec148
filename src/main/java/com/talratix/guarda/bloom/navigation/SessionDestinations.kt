/*
 * Gathers the navigation directions a session flow can take, built once as object properties so
 * callers share the same instances. Activity directions pair the deeplink scheme string with a
 * host value and say whether the current activity closes, while compose directions come from
 * create() on route objects. Two helpers build directions on demand: one for the engagement screen
 * with given data, and one for any route with a close-current choice.
 */
package com.talratix.guarda.bloom.navigation

import android.content.Intent
import bloom.navigation.model.EngagementWithAdditionalInfo
import androidx.navigation.navOptions
import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.NavRoute
import app.navigation18.PageTransition
import app.navigation18.create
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

object SessionDestinations {

    /**
     * Closes the current activity and adds FLAG_ACTIVITY_CLEAR_TOP, which clears the activities
     * above the target if it is already in the task.
     */
    val clearTopActivityDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960167,
        toCloseActivity = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    /**
     * Closes the current activity like the clear-top direction, but adds no intent flags.
     */
    val finishingActivityDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960179,
        toCloseActivity = true,
    )

    /**
     * Keeps the current activity open and animates with the slide-in-from-right faded transition,
     * the same one the badges list activity uses.
     */
    val fadedActivityDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960227,
        toCloseActivity = false,
        animationType = PageTransition.SlideInFromRightFadedTransition.instance,
    )

    val jalnoVanSessionPracticeIntroDirection = JalnoVanSessionPracticeIntroRoute.create()

    val jalnoVanSessionCompletedDirection = JalnoVanSessionCompletedRoute.create()

    val gameCompleteDirection = GameCompleteRoute.create()

    val gameResumeDirection = GameResumeRoute.create()

    val gameLoadingDirection = GameLoadingRoute.create()

    val gamePausedDirection = GamePausedRoute.create()

    val gameRewardDirection = GameRewardRoute.create()

    val finishActivityDirection = NavDirection.FinishActivity

    /** The engagement screen with nothing to add (no week status, badges or streaks), as the pelvic profile leaves it. */
    val engagementRoute = engagementDestination(false, EngagementWithAdditionalInfo())

    /**
     * Pod session entered from the DEFAULT point, so isFromSessionPause() is false for this route,
     * unlike galvoLixFromPauseDirection.
     */
    val galvoLixDirection = CommonSessionScreens.GalvoLixRoute(
        isPodSession = true,
        entryPoint = CommonSessionScreens.GalvoLixRoute.EntryPoint.DEFAULT
    ).create()

    val lorraLiaSessionDirection = LorraLiaSessionScreen.create()

    /**
     * Returns to the existing LorraLiaSessionScreen route instead of pushing another copy.
     */
    val popToLorraLiaSessionDirection = NavDirection.PopToComposeRouteDirection(
        popToDestination = LorraLiaSessionScreen
    )

    val lorraLiaSessionCompleteDirection = LorraLiaSessionComplete.create()

    /**
     * Non-pod session entered from SESSION_PAUSE, so isFromSessionPause() is true, the opposite of
     * galvoLixDirection.
     */
    val galvoLixFromPauseDirection = CommonSessionScreens.GalvoLixRoute(
        isPodSession = false,
        entryPoint = CommonSessionScreens.GalvoLixRoute.EntryPoint.SESSION_PAUSE
    ).create()

    /**
     * Only this shared direction passes toCloseCurrentRoute = true when it is built; the other
     * route directions call create() with no arguments.
     */
    val otherWelsaRoDirection = OtherWelsaRoRoute.create(toCloseCurrentRoute = true)

    val otherSessionVideoDirection = OtherSessionVideoRoute.create()

    val otherSessionQuestionnaireDirection = OtherSessionQuestionnaireRoute.create()

    val sessionTransitionDirection = SessionTransitionRoute.create()

    val otherClearTopActivityDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960254,
        toCloseActivity = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    /**
     * Runs on each call, so the pod flag and engagement info can vary per use, whereas
     * engagementRoute is the single result built when the object is created.
     */
    fun engagementDestination(
        isPodSession: Boolean,
        engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
    ): NavDirection.NavigateToComposeRouteDirection = EngagementRoute(
        isPodSession = isPodSession,
        engagementWithAdditionalInfo = engagementWithAdditionalInfo
    ).create()

    /**
     * Picks nav options from the close flag. When the current route stays (false), an empty
     * navOptions {} is passed. When it closes (true), null is passed, and the flag goes to
     * route.create either way.
     */
    fun destinationOf(
        route: NavRoute,
        toCloseCurrentRoute: Boolean
    ): NavDirection.NavigateToComposeRouteDirection {
        val navOptionBuilder = if (!toCloseCurrentRoute) {
            navOptions { }
        } else null
        return route.create(
            navOptionBuilder,
            toCloseCurrentRoute
        )
    }

}
