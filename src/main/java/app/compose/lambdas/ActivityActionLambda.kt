package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.navigation18.toActivityObserver
import app.practice.BelreVelNavHost
import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity

/**
 * The kit delivery details activity's content: the details graph on the activity's nav controller,
 * reached by the links of host 2131960181 (the kit delivery details). Back pops the graph and
 * finishes the activity when nothing is left to pop.
 */
@Composable
fun ActivityActionLambda(navController: NavHostController, activity: BelreVelDetailsActivity) {
    val observer = toActivityObserver(activity, navController)
    val onBack = remember(navController, activity) { { if (!navController.popBackStack()) activity.finish() } }
    BelreVelNavHost(navController, observer, 2131960181, onBack)
}
