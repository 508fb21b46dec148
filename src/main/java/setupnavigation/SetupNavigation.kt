package setupnavigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.setup.ui2.SetupScreen
import app.setup.ui2.SetupViewModel

/** The setup's graph: its one destination, the setup screen over the activity's view model. */
@Composable
fun NavHostController.hostNavigation(viewModel: SetupViewModel) {
    NavHost(this, startDestination = "com.talratix.guarda.mind.setup.ui.navigation.SetupScreens.Setup") {
        composable("com.talratix.guarda.mind.setup.ui.navigation.SetupScreens.Setup") { SetupScreen(viewModel) }
    }
}
