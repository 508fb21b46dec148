/*
 * Shows the current playback speed as an icon, and tapping the icon replaces it with a vertical
 * menu of every speed in playbackSpeeds. Picking a row reports that speed through the callback and
 * closes the menu. A change to enabled or key also closes it. The remembered menuOpened flag alone
 * decides which of the two views is drawn. It survives recomposition, so the menu stays open while
 * speed updates arrive. In the menu, a row is highlighted when its speed equals the passed speed
 * or while it is being pressed.
 */
package app.player2

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

import app.player.dimens.PlayerDimens
import app.ui.dimens11.Dimens
import app.ui.modifier.noRippleClickable
import app.ui.support.ThemeColors
import app.compose.screen.ThemeLocals

/**
 * Menu rows are built in this order, slowest first. A speed outside this list still plays but
 * matches no row, so no row is highlighted unless pressed.
 */
val playbackSpeeds = arrayOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

/**
 * The caller owns speed, and this composable only reports choices. The menu shows a new selection
 * after the caller passes the chosen value back as speed.
 */
@Composable
fun PlaybackSpeedControls(enabled : Boolean, key : Int, speed: Float, onPlaybackSpeedChanged: (Float) -> Unit) {
    Box {
        // Starts closed. Because it is remembered, toggling it only recomposes this Box and does
        // not reset on parent recomposition.
        val menuOpened = remember {
            mutableStateOf(false)
        }
        // Close the menu whenever the inputs change
        LaunchedEffect(enabled, key) {
            // The effect also runs on first composition, where setting false again changes
            // nothing.
            menuOpened.value = false
        }
        // Built once from the current speed and used as the accessibility label for the icon and
        // for every menu row alike.
        val playbackSpeedText = stringResource(
                R.string.playback_speed_format,
                speed
        )

        // The menu and the icon are mutually exclusive, so the icon is hidden while the menu is
        // open.
        if (menuOpened.value) {
            Column(
                    modifier = Modifier
                            .background(ThemeLocals.colors.current.surface, ThemeLocals.shapes.current.large)
                            .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeTwelveAlias)
            ) {
                // remember inside forEach is keyed by call position, which stays stable because
                // playbackSpeeds never changes length or order.
                playbackSpeeds.forEach { playbackSpeed ->
                    val interactionSource = remember {
                        // Shared with clickable below so the pressed state can be observed without
                        // a ripple indication.
                        MutableInteractionSource()
                    }
                    // True only while a press is in progress, so a row lights up under the finger
                    // before release.
                    val isInteractionPressed by interactionSource.collectIsPressedAsState()
                    // Example with speed 1.0f: the 1.0 row is always highlighted, and the 0.5 row
                    // is highlighted only while pressed.
                    val isPlaybackSpeedSelected = isInteractionPressed || (speed == playbackSpeed)
                    val background = ThemeColors.selectionColor(
                            isPlaybackSpeedSelected,
                            ThemeLocals.colors.current.primary,
                            ThemeLocals.colors.current.background
                    )
                    // Text colour flips with the background so the label stays readable on the
                    // highlighted fill.
                    val fontColor = ThemeColors.selectionColor(
                            isPlaybackSpeedSelected || speed == playbackSpeed,
                            ThemeLocals.colors.current.surface,
                            ThemeLocals.colors.current.onBackground
                    )
                    // Background is painted before clip and then clipped to the same small shape,
                    // so the press area matches the rounded fill.
                    Row(
                            modifier = Modifier
                                    .padding(vertical = Dimens.sizeEight)
                                    .sizeIn(minWidth = PlayerDimens.speedOptionMinWidth, minHeight = PlayerDimens.speedOptionMinHeight)
                                    .background(background, ThemeLocals.shapes.current.small)
                                    .clip(ThemeLocals.shapes.current.small)
                                    .padding(horizontal = Dimens.sizeTwelveAlias)
                                    .clickable(
                                            interactionSource = interactionSource,
                                            indication = null
                                    ) {
                                        // Reports the choice first and then closes the menu. The
                                        // icon that follows reflects speed only after the caller
                                        // updates it.
                                        onPlaybackSpeedChanged(playbackSpeed)
                                        // Closing here is needed because the caller may not change
                                        // enabled or key after a selection.
                                        menuOpened.value = false
                                    }
                                    .clearAndSetSemantics { contentDescription = playbackSpeedText },
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Float-to-string formatting gives labels such as 0.25, 1.0 and 2.0.
                        Text(
                                text = "$playbackSpeed",
                                color = fontColor,
                                style = ThemeLocals.typography.current.labelMedium
                        )
                    }
                }
            }
        } else {
            // Exact float equality against literals: any speed not listed below, including 1.0f
            // itself, falls through to the 1.00 icon.
            val icon = when (speed) {
                0.25f -> R.drawable.ic_playback_speed_025
                0.5f -> R.drawable.ic_playback_speed_05
                0.75f -> R.drawable.ic_playback_speed_075
                1.25f -> R.drawable.ic_playback_speed_125
                1.5f -> R.drawable.ic_playback_speed_15
                1.75f -> R.drawable.ic_playback_speed_175
                2.0f -> R.drawable.ic_playback_speed_20
                else -> R.drawable.ic_playback_speed_100
            }
            // No ripple on tap. The icon's only action is to open the menu.
            Icon(
                    modifier = Modifier
                            .padding(end = Dimens.sizeSixteen)
                            .noRippleClickable { menuOpened.value = true },
                    painter = painterResource(icon),
                    tint = ThemeLocals.colors.current.onBackground,
                    contentDescription = playbackSpeedText
            )
        }
    }
}
