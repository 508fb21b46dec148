/*
 * Builds composable lambdas for top bars. The onboarding actions row reads the view model's state
 * to decide which icon buttons to show. The two AppTopBar wrappers share surface colours and a
 * null title. They differ only in the navigation icon and in which header content fills the
 * actions slot.
 */
package app.hub

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.common.automationTag
import app.onboarding.OnboardingViewModel
import app.ui.ToolbarIconButton
import app.ui.header.AppTopBar
import app.ui.header.DetailsHeaderContent
import app.ui.header.DetailsHeaderState
import app.ui.header.ScreenHeaderContent
import app.ui.header.ScreenHeaderNavigationIcon
import app.ui.header.ScreenHeaderState
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/** Onboarding top bar actions: contact support and, when the state allows it, exit. */
fun onboardingTopBarActions(viewModel: OnboardingViewModel): @Composable () -> Unit = {
    Row {
        // The support button is always shown, and its tap goes straight to the view model.
        ToolbarIconButton(
            modifier = Modifier.automationTag("onboarding_contact_support_team_button"),
            iconRes = R.drawable.ic_contact_support,
            onClick = viewModel::onContactSupportClicked
        )
        // showExitIcon is read from the current state value each time the lambda runs.
        if (viewModel.state.value.showExitIcon) {
            // The spacer sits inside the condition, so hiding the exit button leaves no trailing
            // gap.
            Spacer(Modifier.size(Dimens.iconSpacing))
            ToolbarIconButton(
                modifier = Modifier.automationTag("onboarding_exit_icon"),
                iconRes = R.drawable.ic_exit,
                onClick = viewModel::onExitClicked
            )
        }
    }
}

/**
 * Uses the fixed ScreenHeaderNavigationIcon and places the screen header content in the actions
 * slot.
 */
fun screenHeaderBar(state: ScreenHeaderState): @Composable () -> Unit = {
    AppTopBar(
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.onSurface,
        title = null,
        navigationIcon = ScreenHeaderNavigationIcon,
        actions = { ScreenHeaderContent(state) }
    )
}

/**
 * Passes no navigationIcon, so whatever AppTopBar does without one applies here.
 */
fun detailsHeaderBar(state: DetailsHeaderState): @Composable () -> Unit = {
    AppTopBar(
        containerColor = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.onSurface,
        title = null,
        actions = { DetailsHeaderContent(state) }
    )
}
