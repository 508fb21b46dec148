package app.navigation.destinations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.enrollment5.EnrollmentViewModel
import app.ui.testing.automationTag
import com.talratix.guarda.R

/**
 * The enrollment top bar's action: the exit icon, shown when the member has an enrollment to come
 * back to; it opens the exit sheet (EnrollmentNavHost).
 */
@Composable
internal fun EnrollmentTopBarActions(viewModel: EnrollmentViewModel) {
    if (viewModel.state.value.isToShowExitEnrollmentIcon) {
        IconButton(
            modifier = Modifier.automationTag("enrollment_exit_button"),
            onClick = viewModel::showExitBottomSheet
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.enrollment_exit_button),
                tint = LocalAppColors.current.iconPrimary
            )
        }
    }
}

/**
 * The enrollment bottom bar: the progress through the steps, as the current step view model last
 * reported it; nothing before a step reports its progress.
 */
@Composable
internal fun EnrollmentBottomBar(viewModel: EnrollmentViewModel) {
    val state = viewModel.state.value
    if (state.totalSteps > 0) {
        LinearProgressIndicator(
            progress = { state.currentStep / state.totalSteps },
            modifier = Modifier.fillMaxWidth().automationTag("enrollment_progress_bar"),
            color = LocalAppColors.current.indicatorActive,
            trackColor = LocalAppColors.current.indicatorInactive
        )
    }
}
