package app.profile.edit

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.activity2.ProfileViewModel

// The job that R8 merged into SettingsNavGraph as mode 0, ProfileActivity's "settings" route (moved
// here unchanged): SettingsRoute stands nowhere in the tree and ProfileActivity is not built.
class SettingsNavGraphOtherJobs(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
                val navController = first as ActivityNavigationObserver
                val viewModel = second as ProfileViewModel
                val onBackAction = third as () -> Unit
                val builder = param as NavGraphBuilder
                builder.composable("settings") {
                    SettingsRoute(navController, viewModel, onBackAction)
                }
    }
}
