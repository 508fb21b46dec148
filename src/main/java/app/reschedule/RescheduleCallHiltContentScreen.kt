/*
 * Hosts the reschedule flow on a Hilt view model. ScheduleContent draws the slots, and a therapist
 * list overlays the bottom once the state holds any therapists. A leave sheet sits above both and
 * shows while isToShowBottomSheet is true. User actions go to view-model methods, and navigation
 * comes back through the view model's direction LiveData.
 */
package app.reschedule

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
import app.ui.sheet.LeaveSessionBottomSheet
import com.talratix.guarda.R
import app.ui.dimens11.Dimens
import therapist.PhysicalTherapistOption
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.slots.ui.ScheduleContent
import reschedule.call.RescheduleCallViewModel

/**
 * The reschedule page over its view model, whose directions go to [onNavigate]: the destination rescheduleCall/{uuid}
 * of the provider graph (app/ui/provider/NavHostContent.kt, kind 1), filled by the link guarda://service-categories/{uuid}.
 */
@Composable
fun RescheduleCallHiltContentScreen(onNavigate: ActivityNavigationObserver?) {
    // hiltViewModel returns the instance scoped to the current owner, so recompositions keep the
    // same view model and its state.
    val viewModel = hiltViewModel<RescheduleCallViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on viewModel, the observer is added once per view-model instance rather than on every
    // recomposition. A null onNavigate means directions are never observed.
    LaunchedEffect(viewModel) {
        onNavigate?.let { viewModel.direction.observe(lifecycleOwner, it) }
    }
    Box {
        // ScheduleContent comes first in the Box, so the therapist choice composed after it draws
        // on top.
        ScheduleContent(
            modifier = Modifier,
            viewModel = viewModel,
            lazyListState = rememberLazyListState(),
            onBackButtonClick = viewModel::onBackPressed
        )
        // Reading state.value here recomposes the Box when the list changes; an empty list removes
        // the choice entirely.
        val therapists = viewModel.state.value.therapists
        if (therapists.isNotEmpty()) {
            // Aligned to BottomCenter, the full-width column covers the lower part of the schedule
            // rather than pushing it up.
            TherapistChoice(Modifier.align(Alignment.BottomCenter), therapists, viewModel::onTherapistSelected)
        }
    }
    // Back or Cancel with a new pick asks first; leaving keeps the call as it was.
    LeaveSessionBottomSheet(
        titleRes = R.string.rs_leave_title,
        descriptionRes = R.string.rs_leave_description,
        isVisible = viewModel.state.value.isToShowBottomSheet,
        currentPosition = 0L,
        onConfirmClick = viewModel::onLeave,
        onCancelClick = viewModel::hideBottomSheet,
        onDismiss = viewModel::hideBottomSheet,
        confirmRes = R.string.rs_leave_confirm,
        cancelRes = R.string.rs_leave_cancel,
    )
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
    // Title and description come from the RescheduleStrings composition local, so the provider
    // above this screen decides the texts.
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
        // One card per therapist, in the list's order. clickable comes before padding, so the
        // padded area of the card also takes the tap.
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
