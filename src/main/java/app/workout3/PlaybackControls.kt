package app.workout3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import app.compose.screen.ThemeLocals.LocalShapes
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compose.screen.ThemeLocals
import app.referral.ui.ResourceTimeUtils
import app.theme.shape.ShapeDimens
import app.ui.button.drawClickableIcon
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import sessionsetup.ThemedSurface

/**
 * Language button that opens a dropdown menu listing the given languages.
 */
@Composable
fun LanguageSelector(
    languages: List<Pair<String, String?>>,
    selectedLanguage: String?,
    inactiveColor: Color,
    disabledColor: Color,
    onLanguageSelected: Function1<String?, Unit>
) {
    // Menu starts closed; the state survives recomposition so the icon click and dismissal can
    // toggle it.
    val expanded = remember { mutableStateOf(false) }
    Column {
        drawClickableIcon(
            onClick = { expanded.value = true },
            drawableRes = if (selectedLanguage != null) {
                // The icon depends only on whether a language code is selected, not on which one.
                2131231246
            } else {
                2131231247
            },
            iconName = inactiveColor,
            color = ThemeLocals.LocalAppColors.current.iconTint,
            alpha = disabledColor
        )
        // Small and large shapes come from the current theme; only the medium shape is replaced.
        val shapes = LocalShapes.current
        val rounded = RoundedCornerShape(ShapeDimens.cornerRadius)
        // The dropdown menu takes its shape from the medium shape
        ThemedSurface(
            shapes = Shapes(shapes.small, rounded, shapes.large),
            content = {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // The name is display text only; the code is what gets reported back, and it
                    // is null for the default entry.
                    languages.forEach { (name, code) ->
                        DropdownMenuItem(
                            onClick = {
                                expanded.value = false
                                onLanguageSelected(code)
                            }
                        ) {
                            // Bold marks the entry whose code equals selectedLanguage, so a null
                            // selection bolds the default entry. Duplicate codes would bold every
                            // match.
                            Text(
                                text = name,
                                fontWeight = if (code == selectedLanguage) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Row of playback control buttons.
 *
 * Shows a language selector when a callback is given and more than one entry is available,
 * an optional Play/Pause button, and the Mute Voice and Cast buttons.
 *
 * @param modifier Modifier for the control row
 * @param isPlaying Whether playback is running; selects the play/pause icon
 * @param isMuted Whether voice is muted; selects the mute icon
 * @param languages Language codes offered in the language selector
 * @param inactiveColor Color passed to each button
 * @param disabledColor Color passed to each button
 * @param selectedLanguage Currently selected language code, or null for the default entry
 * @param onPlayPause Callback for play/pause toggle (null hides the button)
 * @param onMuteVoiceClick Callback for mute voice toggle
 * @param onCastClick Callback for cast
 * @param onLanguageSelected Callback when a language is selected (null hides the language selector)
 */
@Composable
fun PlaybackControls(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    isMuted: Boolean,
    languages: List<String> = emptyList(),
    inactiveColor: Color = ThemeLocals.LocalAppColors.current.alpha16Tertiary,
    disabledColor: Color = ThemeLocals.LocalAppColors.current.disabledIconTint,
    selectedLanguage: String? = null,
    onPlayPause: (Function0<Unit>)?,
    onMuteVoiceClick: Function0<Unit>,
    onCastClick: Function0<Unit>,
    onLanguageSelected: Function1<String?, Unit>? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The default entry always comes first, so the list is never empty.
        val allLanguages = buildList<Pair<String, String?>> {
            // Choosing the default entry reports null to onLanguageSelected.
            val defaultEntry = Pair(ScreenHelper.getStringResource(2131969820), null as String?)
            add(defaultEntry)

            // Each code is looked up by a lowercased key but passed on unchanged, so
            // selectedLanguage must match the caller's casing. For example, "EN" reads
            // "language_en" and reports "EN".
            val mapped = languages.map { item ->
                val lowercase = item.lowercase()
                val key = "language_$lowercase"
                val display = ResourceTimeUtils.getStringResource(key)
                Pair(display, item)
            }
            addAll(mapped)
        }

        // The size check hides the selector when only the default entry exists, i.e. when no
        // languages were given.
        if (onLanguageSelected != null && allLanguages.size > 1) {
            LanguageSelector(
                languages = allLanguages,
                selectedLanguage = selectedLanguage,
                inactiveColor = inactiveColor,
                disabledColor = disabledColor,
                onLanguageSelected = onLanguageSelected
            )
        }

        // Play/Pause button - only shown when onPlayPause is provided
        if (onPlayPause != null) {
            drawClickableIcon(
                onClick = onPlayPause,
                drawableRes = if (isPlaying) {
                    2131231604
                } else {
                    2131231603
                },
                iconName = inactiveColor,
                color = ThemeLocals.LocalAppColors.current.iconTint,
                alpha = disabledColor
            )
        }

        // Mute Voice
        drawClickableIcon(
            onClick = onMuteVoiceClick,
            drawableRes = if (isMuted) {
                // The icon reflects the current mute state; onMuteVoiceClick is expected to flip
                // it.
                2131231608
            } else {
                2131231607
            },
            iconName = inactiveColor,
            color = ThemeLocals.LocalAppColors.current.iconTint,
            alpha = disabledColor
        )

        // Cast
        drawClickableIcon(
            onClick = onCastClick,
            drawableRes = 2131231602,
            iconName = inactiveColor,
            color = ThemeLocals.LocalAppColors.current.iconTint,
            alpha = disabledColor
        )
    }
}
