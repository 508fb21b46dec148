package releasenotes

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.stories2.StoriesRoute
import navigation.AnimatedNavHostDefaults

/**
 * The release notes' graph, moved here, where ReleaseNotesActivity imports it, from the R8-merged
 * app/reflect/EvveVioKt.kt. Its one "releaseNotes" route draws the stories, as the graph builder's
 * case 3 (app/assessment/ui/OptionSelector.kt, another version's) registers it.
 */
@Composable
internal fun ReleaseNotesScreen(
        context: Context,
        navController:  NavHostController,
        observer:  ActivityNavigationObserver?
) {
    // The remember is keyed on context and observer, so the graph builder is recreated only when
    // one of them changes.
    val builder = remember(context, observer) {
        { graph: NavGraphBuilder -> graph.composable("releaseNotes") { StoriesRoute(observer!!) } }
    }
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "releaseNotes",
        builder = { builder(this) },
    )
}
