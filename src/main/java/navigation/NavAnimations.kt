/*
 * Builds a navigation host whose enter, exit and pop transitions all share one duration. That
 * duration is the platform short, medium or long animation time chosen by the transition's
 * TransitionTime, multiplied by the device's transition animation scale. AnimatedNavHostDefaults
 * supplies a fixed PageTransition and delegates here, and NavHostWrapper then creates the host.
 */
package navigation

import android.content.ContentResolver
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.talratix.guarda.common.ui.navigation.TransitionTime
import app.navigation18.NavRoute
import app.navigation18.PageTransition

@Composable
fun AnimatedNavHost(modifier: Modifier, navController: NavHostController, startDestination: String? = null,
                    route: NavRoute?,
                    animation: () -> PageTransition, builder: NavGraphBuilder.() -> Unit) {

    //--------------------------// translation of animation scale to milliseconds
    val animatorScale = remember {
        // remember reads the scale once and keeps it, so later changes to the setting are not
        // picked up; 1.0 is used when the setting is absent, and a scale of 0 gives 0 ms
        // transitions.
        val contentResolver: ContentResolver = navController.context.contentResolver
        Settings
            .Global
            .getFloat(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f)
    }
    // animation is invoked here and again inside each transition lambda, so the duration comes
    // from one call while the transitions come from later ones.
    val animationTime = animation().transitionTime.run {
        when (this) {
            TransitionTime.Short -> LocalResources.current.getInteger(android.R.integer.config_shortAnimTime)
            TransitionTime.Medium -> LocalResources.current.getInteger(android.R.integer.config_mediumAnimTime)
            TransitionTime.Long -> LocalResources.current.getInteger(android.R.integer.config_longAnimTime)
        }
    }
    // For example, a medium time of 300 ms at scale 0.5 gives 150 ms; toInt drops any fraction.
    val milliseconds = (animationTime * animatorScale).toInt()
    NavHostWrapper(
        modifier,
        navController,
        startDestination,
        route,
        {
            // Each lambda runs with the transition scope as this and passes it, along with the
            // precomputed duration, to the PageTransition.
            animation().enter(this, milliseconds)
        },
        {
            animation().exit(this, milliseconds)
        },
        {
            animation().popEnter(this, milliseconds)
        },
        {
            animation().popExit(this, milliseconds)
        },
        builder
    )
}


@Composable
fun AnimatedNavHostDefaults(modifier: Modifier = Modifier,
                            navController: NavHostController, startDestination: String? = null, route: NavRoute? = null,
                            animation: PageTransition = PageTransition.SlideInFromRightFadedTransition,
                            builder: NavGraphBuilder.() -> Unit) {
    // Wrapping the fixed animation in a lambda makes every call return the same PageTransition.
    AnimatedNavHost(
        modifier, navController,
        startDestination, route,
        { animation },
        builder
    )
}
