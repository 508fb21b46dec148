package app.reschedule

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.reschedule2.RescheduleStrings
import app.ui.dimens11.Dimens
import therapist.PhysicalTherapistOption
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation18.ActivityNavigationObserver
import app.slots.ui.ScheduleContent
import com.talratix.guarda.R
import deeplink.buildDeepLinkUri
import reschedule.call.RescheduleCallViewModel

/**
 * The reschedule destination, as the provider graph (app/ui/provider/NavHostContent.kt, not built:
 * its other destinations, the upcoming appointment and the therapists' profiles, stand nowhere)
 * registers it: route rescheduleCall/{uuid}, filled by the link guarda://service-categories/{uuid}.
 */
fun NavGraphBuilder.rescheduleCallDestination(context: Context, onNavigate: ActivityNavigationObserver?) {
    composable(
        route = "rescheduleCall/{uuid}",
        arguments = listOf(navArgument("uuid") { type = NavType.StringType }),
        deepLinks = listOf(
            navDeepLink { uriPattern = buildDeepLinkUri(context, R.string.deeplink_service_categories, listOf("uuid")) }
        )
    ) {
        RescheduleCallHiltContentScreen(onNavigate)
    }
}

/** The reschedule page over its view model, whose directions go to [onNavigate]. */
@Composable
fun RescheduleCallHiltContentScreen(onNavigate: ActivityNavigationObserver?) {
    val viewModel = hiltViewModel<RescheduleCallViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        onNavigate?.let { viewModel.direction.observe(lifecycleOwner, it) }
    }
    Box {
        ScheduleContent(
            modifier = Modifier,
            viewModel = viewModel,
            lazyListState = rememberLazyListState(),
            onBackButtonClick = viewModel::onBackPressed
        )
        val therapists = viewModel.state.value.therapists
        if (therapists.isNotEmpty()) {
            TherapistChoice(Modifier.align(Alignment.BottomCenter), therapists, viewModel::onTherapistSelected)
        }
    }
}

/**
 * The therapists free at the picked slot, for a member who does not keep hers: tapping one
 * reschedules the call with that therapist.
 */
@Composable
private fun TherapistChoice(
    modifier: Modifier,
    therapists: List<PhysicalTherapistOption>,
    onSelect: (PhysicalTherapistOption) -> Unit,
) {
    val strings = RescheduleStrings.LocalRescheduleStrings.current
    val colors = ThemeLocals.colors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
    ) {
        Text(text = stringResource(strings.titleChoosePt), color = colors.textPrimary)
        Text(text = stringResource(strings.descriptionChoosePt), color = colors.textSecondary)
        therapists.forEach { therapist ->
            Text(
                text = therapist.ptName,
                color = colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, ThemeLocals.shapes.current.medium)
                    .clickable { onSelect(therapist) }
                    .padding(Dimens.sizeSixteen),
            )
        }
    }
}
