/*
 * Builds an exercise card that starts tracking through an effect, then stacks two sliding sections
 * shown while enabled. The first holds an optional hint and content, and the second holds the name
 * and rep count. The two sections slide with offsets of opposite sign. Label renders a translated
 * string in the secondary content color, cut with an ellipsis after three lines.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import app.i18n.localizedText as translatedString
import motion.SlideVisibility
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import tracking.StartTrackingEffect

@Composable
fun ExerciseCard(
    enabled: Boolean,
    active: Boolean,
    name: String,
    draftReps: Int,
    hint: String?,
    completed: Boolean,
    startTrackingExercise: () -> Unit,
    onEnded: (Boolean) -> Unit,
    content: (@Composable () -> Unit)?,
) {
    StartTrackingEffect(startTrackingExercise = startTrackingExercise)
    Column(modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding)) {
        SlideVisibility(visible = enabled, initialOffset = { it }) {
            Column {
                // A null hint skips the label; a null content slot draws nothing.
                hint?.let { Label(it) }
                content?.invoke()
            }
            if (completed) {
                // Keyed on Unit, so onEnded runs once each time this branch enters composition,
                // receiving active; it does not repeat while completed stays true.
                LaunchedEffect(Unit) { onEnded(active) }
            }
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        SlideVisibility(visible = enabled, initialOffset = { -it }) {
            Column {
                // Label treats its argument as a key for localizedText, so the exercise name is
                // translated too.
                Label(name)
                // The rep count is shown as a plain number and is not translated.
                Text(text = draftReps.toString())
            }
        }
    }
}

@Composable
fun Label(name: String) {
    Text(
        text = translatedString(name),
        color = LocalAppColors.current.contentSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalAppTypography.current.bodyMedium,
    )
}
