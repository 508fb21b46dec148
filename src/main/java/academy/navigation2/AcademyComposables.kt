/*
 * Builds the academy intro's navigation graph and the screen drawn inside it. The graph has one
 * route with an optional personalInterests string argument, reachable from a deep link on the
 * academy intro host, and its destination hands a Hilt view model to the intro screen. The screen
 * relays the view model's navigation to the activity's observer and keeps the pager and list
 * state. It logs a page as seen whenever the current page changes and picks the footer title by
 * page before drawing the scaffold content.
 */
package academy.navigation2

import academy.intro.AcademyIntroPageSeenEffect
import academy.intro.AcademyIntroViewModel
import academy.intro.IntroScaffoldContent
import academy.intro.NavigationObserveCoroutine
import android.content.Context
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildDeepLink
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R

/** The academy's graphs that its activities draw. */
object AcademyComposables {
    /**
     * A query-style argument that is nullable may be absent, so the start destination can open
     * without any interests.
     */
    private const val INTRO_ROUTE = "academyIntro?personalInterests={personalInterests}"

    /**
     * The academy intro's graph (AcademyIntroActivity's): one destination, filled by the activity's
     * link (guarda://academy_intro/{personalInterests}, the member's interests as URL-encoded JSON),
     * whose view model's directions go to [onNavigationConsumer].
     */
    @JvmStatic
    @Composable
    fun academyIntroDestination(context: Context, navController: NavHostController, onNavigationConsumer: ActivityNavigationObserver) {
        // The braces make the last path segment a placeholder, which Navigation matches by name to
        // the personalInterests argument.
        val link = context.buildDeepLink(R.string.deeplink_host_academy_intro) + "/{personalInterests}"
        NavHost(navController = navController, startDestination = INTRO_ROUTE) {
            composable(
                route = INTRO_ROUTE,
                arguments = listOf(navArgument("personalInterests") { type = NavType.StringType; nullable = true }),
                deepLinks = listOf(navDeepLink { uriPattern = link }),
            ) {
                // hiltViewModel here is scoped to this back stack entry, so the view model's
                // SavedStateHandle holds the route's personalInterests argument.
                AcademyIntroScreen(hiltViewModel(), onNavigationConsumer)
            }
        }
    }

    /**
     * The intro's pages over the footer's button: "Next" on the welcome, then the button that saves
     * the interests; each page is logged once as seen.
     */
    @Composable
    private fun AcademyIntroScreen(viewModel: AcademyIntroViewModel, onNavigationConsumer: ActivityNavigationObserver) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the relay starts once and restarts only if a different view
        // model arrives.
        LaunchedEffect(viewModel) { NavigationObserveCoroutine(viewModel, lifecycleOwner, onNavigationConsumer).run(this) }
        // The page count is read from pagesInfo, so the pager has exactly as many pages as the
        // view model lists.
        val pagerState = rememberPagerState { viewModel.pagesInfo.size }
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // Keyed on the current page, so swiping from page 0 to 1 runs the effect again for page 1.
        LaunchedEffect(pagerState.currentPage) { AcademyIntroPageSeenEffect(viewModel, pagerState) }
        // Page 0 shows the Next label, and every later page shows the Save label; with two pages,
        // only page 1 saves.
        val titleResId = if (pagerState.currentPage == 0) R.string.academy_intro_next else R.string.academy_intro_save
        val content = IntroScaffoldContent(titleResId, viewModel.state.value, viewModel, scope, listState, pagerState)
        Scaffold { content(it) }
    }
}
