package intro

import android.content.Context
import androidx.compose.runtime.Composable
import i5.J_2
import navigation.AnimatedNavHostDefaults
import app.navigation18.ActivityNavigationObserver
import app.navigation18.PageTransition

/**
 * The start route takes the single-page flag and initial page as arguments. Closing finishes the
 * whole activity through the observer.
 */
@Composable
fun CbtIntroNavHost(
    context: Context,
    navController: J_2,
    activityNavigationObserver: ActivityNavigationObserver
) {
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "cbt_intro/{isSinglePage}/{initialPage}",
        pageTransition = PageTransition.FadeInAndOutTransition1,
        onClose = {
            activityNavigationObserver.finishActivity(context)
        }
    )
}
