/*
 * Supplies the submit-workout activity's root composable, which remembers a nav controller and
 * hosts the workout graph with a navigator built from that activity and controller.
 */
package app.question.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.toActivityObserver as workoutNavigator
import app.workout.navigation.SubmitWorkoutNavHost
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity

internal fun submitWorkoutContent(activity: SubmitWorkoutActivity): @Composable () -> Unit = {
    val navController = rememberNavController()
    SubmitWorkoutNavHost(navController, workoutNavigator(activity, navController))
}
