package academy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.holder.SourceHolder
import app.navigation.deeplink.deepLinkUri
import app.navigation18.ActivityNavigationObserver
import app.session9.ConnectionScreen
import app.session9.WorkoutPreviewViewModel
import app.ui.member.MemberTheme
import app.workout.preview.PreviewNavigationObserverAlt
import app.workout.preview.WorkoutPreviewRoute
import com.talratix.guarda.R
import navigation.AnimatedNavHostDefaults
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * The workout preview's graph (WorkoutPreviewActivity), in the member unit's theme: the preview
 * that the activity's link (scheme://workout-preview?workoutContextJson=..&sessionOrigin=.., or
 * scheme://screen-2131960285/{workoutContextJson}/{sessionOrigin} from the discovery card) opens,
 * its view model's directions going to [activityObserver].
 */
@Composable
fun NavHostController.regionPickerScreen(unitProvider: SourceHolder, activityObserver: ActivityNavigationObserver) {
    val context = LocalContext.current
    val basePath = context.getString(R.string.deeplink_scheme) + "://" + context.getString(R.string.deeplink_host_workout_preview)
    MemberTheme(unitProvider.inner.toMemberUnitType()) {
        AnimatedNavHostDefaults(navController = this, route = WorkoutPreviewRoute()) {
            // The discovery card's link (deeplink_2131960285) carries the same pair as path segments.
            val discoveryLink = navDeepLink { uriPattern = deepLinkUri(context, 2131960285, listOf("workoutContextJson", "sessionOrigin")) }
            composable<WorkoutPreviewRoute>(deepLinks = listOf(navDeepLink<WorkoutPreviewRoute>(basePath = basePath), discoveryLink)) {
                val viewModel: WorkoutPreviewViewModel = hiltViewModel()
                val lifecycleOwner = LocalLifecycleOwner.current
                // The effect registers the view model's directions with the activity's observer.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(viewModel, block = PreviewNavigationObserverAlt(viewModel, lifecycleOwner, activityObserver, null)
                    as suspend CoroutineScope.() -> Unit)
                ConnectionScreen(viewModel)
            }
        }
    }
}
