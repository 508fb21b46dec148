/*
 * Turns callbacks and view models into lambdas that Compose slots or listeners accept: a footer
 * body for a column, an item for a lazy list, an action for a top bar, and a playback position
 * listener. Each lambda only captures its argument and forwards clicks or values to it. None of
 * them keeps state of its own. The position listener writes the saved state before it updates the
 * UI state.
 */
package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import modifiers.noRippleClickable
import support.SupportActions
import support.SupportViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import troubleshooting.TroubleshootingViewModel
import app.video.MediaSessionViewModel

/** Sticky footer of the help screen holding the contact button. */
fun contactUsFooter(onButtonClick: () -> Unit): @Composable ColumnScope.() -> Unit = {
    val contact_us_button_text = 2131958978
    ActionButton(text = stringResource(contact_us_button_text), onClick = onButtonClick)
}

/** Saves the reported playback position and copies it into the UI state. */
fun mediaPositionListener(viewModel: MediaSessionViewModel): (String, Long, Long) -> Unit = { _, position, _ ->
    viewModel.savedState.save(position, "savedLastCurrentPositionMedia")
    val state = viewModel.uiState
    state.value = state.value.copy(currentPosition = position)
}

/**
 * Returns content for a lazy list item whose two buttons call the captured view model. The calls
 * sit in lambdas, so they run at click time rather than during composition.
 */
fun supportActionsItem(viewModel: SupportViewModel): @Composable LazyItemScope.() -> Unit = {
    SupportActions(
        onPrimaryClick = { viewModel.onPrimaryClick() },
        onSecondaryClick = { viewModel.onSecondaryClick() }
    )
}

/** Close icon shown in the back top bar. */
fun closeAction(viewModel: TroubleshootingViewModel): @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(2131231279),
        contentDescription = null,
        modifier = Modifier.size(Dimens.topBarIconSize).noRippleClickable(onClick = viewModel::onClose),
        tint = LocalAppColors.current.iconPrimary
    )
}
