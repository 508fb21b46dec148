package workoutbase

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.compose2.NordaLixNavGraph
import app.navigation18.toActivityObserver
import app.ui.base.BaseComposeActivity
import navigation.AnimatedNavHostDefaults

/**
 * NordaLixActivity's content: the cardio workout's graph, opened by the activity's link
 * (scheme://cardio-workout/{cardio_info_id}, the draft session's id); its directions go to the activity.
 */
@Composable
fun ActivityContentLambda(activity: BaseComposeActivity, fromWorkoutPreview: Boolean) {
    val context = LocalContext.current
    val navController = rememberNavController()
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "cardio_workout/{cardio_info_id}",
        builder = NordaLixNavGraph(context, activity.toActivityObserver(navController), isDemo = false),
    )
}
