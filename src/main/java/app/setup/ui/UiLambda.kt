package app.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.avatars.AvatarMapper
import app.ui.avatars.AvatarsRow
import app.ui.avatars.AvatarsUiState
import app.ui.dimens11.Dimens
import app.ui.modifier.noRippleClickable
import app.ui.modifier.screenPadding
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearos.intro.IntroWearOSViewModel

/** Scaffold body of the setup screen, laid out inside the scaffold's padding. */
internal fun setupScaffoldContent(state: SetupUiState): @Composable (PaddingValues) -> Unit = { paddingValues ->
    SetupContent(Modifier.padding(paddingValues).screenPadding(), state.step)
}

/** Content shown while the avatars row is visible. */
internal fun avatarsContent(state: AvatarsUiState): @Composable AnimatedVisibilityScope.() -> Unit = {
    AvatarsRow(items = AvatarMapper.map(state.avatars), count = state.avatars.size)
}

/** Close icon placed in the top bar; a click closes the screen. */
internal fun closeAction(viewModel: IntroWearOSViewModel): @Composable RowScope.() -> Unit = {
    Icon(
        painterResource(2131231279),
        "",
        Modifier.size(Dimens.iconSize).noRippleClickable(onClick = viewModel::onClose),
        LocalAppColors.current.icon,
    )
}
