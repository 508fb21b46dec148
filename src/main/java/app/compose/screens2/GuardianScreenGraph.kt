/*
 * Adds the sign-up steps to a navigation graph, one destination per route class, each drawing its
 * step with the same back callback and navigation observer. The observer is checked for null once,
 * while the graph is being built, so every destination captures the non-null value. The
 * eligibility destination carries a deep link built from a context string resource. The later
 * steps share an empty link list, so they are reached only by navigating inside the app.
 */
package app.compose.screens2

import android.content.Context
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.buildDeepLink
import app.navigation18.ActivityNavigationObserver
import app.signup.ui.EligibilityRoute
import app.signup.ui.GuardianFirstStepContent
import app.signup.ui.GuardianSummaryRoute
import app.signup.ui.GuardianRouteTitle
import app.signup.ui.SignupScreenContent
import app.signup.ui.GuardianDetailsRoute
import app.signup.ui.GuardianRouteContent
import app.signup.ui.GuardianNavRoute
import app.signup.ui.GuardianSignUpRoute
import app.signup.ui.HealthCoverageRouteContent
import app.signup.ui.FennoRaRoute
import app.signup.ui.MemberEligibleRouteContent

/**
 * The sign-up graph (kind 1 of GuardianScreenLambda, moved here): each step's route with its
 * screen. Only EligibilityRoute gets a deep link, the sign-up link the client selection opens.
 */
fun NavGraphBuilder.guardianScreen(
    context: Context,
    navigationObserver: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit,
) {
    // Shadows the nullable parameter, so a null observer throws NullPointerException here while
    // the graph is built, not later when a step is shown.
    val navigationObserver = navigationObserver!!
    val guardianRouteTitleDeepLink = context.buildDeepLink(2131960257)
    // An empty map registers no custom NavType, so each route's properties must use types that
    // navigation handles by default.
    val typeMap = mapOf<kotlin.reflect.KType, NavType<*>>()
    val deepLinksGuide = listOf(navDeepLink<EligibilityRoute>(guardianRouteTitleDeepLink, typeMap) {})
    composable<EligibilityRoute>(typeMap, deepLinksGuide) { entry ->
        GuardianFirstStepContent(onBackButtonClick, navigationObserver)(this, entry)
    }

    // One empty list is shared by every later step, so none of them can be opened by a link from
    // outside.
    val onDismissGuide = listOf<NavDeepLink>()
    // The steps after the eligibility are registered here as their screens are built.

    composable<GuardianRouteTitle>(typeMap, onDismissGuide) { entry ->
        SignupScreenContent(onBackButtonClick, navigationObserver)(this, entry)
    }

    composable<GuardianDetailsRoute>(typeMap, onDismissGuide) {
        GuardianRouteContent(onBackButtonClick, navigationObserver)
    }

    composable<GuardianSignUpRoute>(typeMap, onDismissGuide) {
        HealthCoverageRouteContent(onBackButtonClick, navigationObserver)
    }

    composable<GuardianSummaryRoute>(typeMap, onDismissGuide) {
        MemberEligibleRouteContent(navigationObserver, onBackButtonClick)
    }

    composable<GuardianNavRoute>(typeMap, onDismissGuide, content = FennoRaRoute(onBackButtonClick, navigationObserver))
}
