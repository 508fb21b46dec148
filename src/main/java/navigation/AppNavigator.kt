package navigation

import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.navigation18.toActivityObserver
import app.ui.base.BaseComposeActivity

/** The activity's navigator: a view model's directions followed through the activity and its nav controller. */
fun createAppNavigator(activity: BaseComposeActivity, navController: NavHostController): ActivityNavigationObserver =
    activity.toActivityObserver(navController)
