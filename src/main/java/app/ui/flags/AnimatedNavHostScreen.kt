package app.ui.flags

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildRouteTemplate
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.testimonial.form.TestimonialScreen
import app.testimonial.form.TestimonialViewModel
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import androidx.navigation.compose.NavHost

/**
 * The testimonial form's graph, started on the route [startDestination] names: the form opened from the profile
 * (host 2131960266, TestimonialActivity) or from the home's pending action and weekly report (host 2131960267,
 * TestimonialTranslucentActivity), each link's path giving the origin TestimonialRoute reads.
 */
@Composable
fun AnimatedNavHostScreen(
    @StringRes startDestination: Int,
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
) {
    val context = LocalContext.current
    NavHost(navController = navController, startDestination = stringResource(startDestination)) {
        for ((route, host) in listOf(R.string.tst_start_destination to 2131960266, R.string.tst_start_translucent_destination to 2131960267)) {
            composable(
                route = context.getString(route),
                arguments = listOf(navArgument("origin") { type = NavType.StringType; defaultValue = "" }),
                deepLinks = listOf(navDeepLink { uriPattern = context.buildRouteTemplate(host, listOf("origin")) }),
            ) {
                val viewModel = hiltViewModel<TestimonialViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, navigationObserver)
                }
                Column(Modifier.fillMaxSize().statusBarsPadding()) {
                    Text(
                        text = viewModel.title,
                        style = ThemeLocals.LocalBoldTypography.current.titleLarge,
                        modifier = Modifier.padding(Dimens.spacingMedium),
                    )
                    Box(Modifier.weight(1f)) {
                        TestimonialScreen(viewModel, LocalFocusManager.current, rememberLazyListState())
                    }
                }
            }
        }
    }
}
