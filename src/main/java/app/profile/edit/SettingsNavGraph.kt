package app.profile.edit

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.buildDeepLink
import androidx.navigation.navDeepLink
import app.navigation18.ActivityNavigationObserver
import practice.PracticeScreen
import app.navigation.compose.DoNothingConsumer
import app.navigation.compose.UnplannedActivityRoute

/**
 * One class serves three lambdas, chosen by mode: 0 registers the "settings" route (moved to
 * SettingsNavGraphOtherJobs), 1 registers the deep-linked UnplannedActivityRoute, and any other
 * value swaps config lists. first, second and third are cast differently in each mode.
 */
class SettingsNavGraph(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Stores navController first and context second; mode 1 reads them back in that order.
     */
    constructor(
        context: Context,
        navController: ActivityNavigationObserver,
        onBackButtonClick: () -> Unit,
    ) : this(navController, context, onBackButtonClick, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (mode) {
            1 -> {
                val context = second as Context
                val navController = first as ActivityNavigationObserver
                val onBackButtonClick = third as () -> Unit
                val builder = param as NavGraphBuilder
                // Built once each time the graph is built, not on each navigation.
                val deepLink = context.buildDeepLink(2131960275)
                builder.composable<UnplannedActivityRoute>(
                    deepLinks = listOf(
                        navDeepLink(UnplannedActivityRoute::class, deepLink, emptyMap(), DoNothingConsumer)
                    ),
                    content = { PracticeScreen(navController, onBackButtonClick) }
                )
            }
            else -> {
                val flagState = first as MutableState<Boolean>
                val previousConfigsState = second as MutableState<Any?>
                val configsState = third as MutableState<Any?>
                // A param that is not a list fails this cast before any state is changed.
                val configs = param as List<*>
                // Keep the replaced configs before storing the new ones.
                flagState.value = false
                previousConfigsState.value = configsState.value
                configsState.value = configs
            }
        }
    }
}
