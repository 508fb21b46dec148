/*
 * Draws the workout preparation screen from the view model's current state over the theme
 * background. A demo session gets Header, with the trainer's round image and the ready quote in
 * the center. Any other session gets Description, the equipment sentence with its items and place
 * emphasised. A back button at the top start and the ready button at the bottom center pass clicks
 * to onBack and onReadyClick. The ready button's enabled and loading looks follow isReadyEnabled
 * and isLoading.
 */
package app.ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.ui.image.AsyncImageWithPlaceholder
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.resources.keyedStringResource
import app.ui.screens.ToolbarIconButton
import app.workout.controls.ReadyButton
import app.workout3.WorkoutText
import app.workout.preparation.WorkoutPreparationUiState
import app.workout.preparation.WorkoutPreparationViewModel

/**
 * Despite its name, it is used here as the width and height of the trainer image in Header.
 */
val ContentPadding: Dp = 48.dp

@Composable
fun SetupScreen(
    viewModel: WorkoutPreparationViewModel
) {
    val state = viewModel.state.value
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .background(ThemeLocals.LocalColors.current.backgroundColor)
            .fillMaxSize()
    ) {
        // A null workoutSession counts as not demo, so it falls through to Description.
        if (state.workoutSession?.isDemo == true) {
            Header(state = state)
        } else {
            Description(state = state)
        }

        // Declared after the centered content, so inside the Box it is drawn on top of it.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = Dimens.sizeSixteen, top = Dimens.sizeThirtyTwo)
        ) {
            ToolbarIconButton(
                modifier = Modifier.size(Dimens.iconSize),
                iconRes = 2131231198,
                tint = ThemeLocals.LocalColors.current.contentColor,
                onClick = viewModel::onBack
            )
        }

        // The music and voice toggles (PlaybackControls of the setup) are not built yet.

        ReadyButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(Dimens.sizeSixteen),
            isEnabled = state.isReadyEnabled,
            isLoading = state.isLoading,
            iconRes = 2131231593,
            iconTint = ThemeLocals.LocalColors.current.contentColor,
            textColor = ThemeLocals.LocalColors.current.contentColor,
            backgroundColor = ThemeLocals.LocalColors.current.highlightColor,
            onClick = viewModel::onReadyClick
        )
    }

    // The leave-the-workout confirmation (showConfirmModal) is not built yet: back leaves at once.
}

@Composable
fun BoxScope.Header(state: WorkoutPreparationUiState) {
    Column(
        modifier = Modifier.align(Alignment.Center)
    ) {
        AsyncImageWithPlaceholder(
            model = state.trainerImageUri,
            modifier = Modifier
                .size(ContentPadding)
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
        )
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(
                text = stringResource(R.string.ready_quote),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Dimens.sizeThirtyTwo),
                color = ThemeLocals.LocalColors.current.titleColor,
                textAlign = TextAlign.Center,
                style = ThemeLocals.LocalTypography.current.headlineSmall
            )
        }
    }
}

@Composable
fun BoxScope.Description(state: WorkoutPreparationUiState) {
    // Each comma-space part is a key resolved by keyedStringResource. Parts that resolve to blank
    // text are dropped, so they neither appear in the sentence nor reach the highlight regexes,
    // where an empty literal would match at every index.
    val equipment = state.equipmentString.split(", ")
        .map { keyedStringResource(it) }
        .filter { it.isNotBlank() }
    val place = keyedStringResource(state.equipmentStringLastArg)
    var text = equipment.joinToString(", ")
    // With no equipmentPrefix, the sentence is just the joined items and place is not part of the
    // text, though place is still highlighted wherever its text happens to occur.
    val formatted = state.equipmentPrefix?.let { stringResource(it, text, place) }
    if (formatted != null) {
        text = formatted
    }
    // A blank place is skipped for the same empty-pattern reason as the items.
    val highlights = buildList {
        addAll(equipment)
        if (place.isNotBlank()) {
            add(place)
        }
    }
    // Every occurrence of an equipment item or the place is styled with the emphasis typography.
    val annotated = buildAnnotatedString {
        append(text)
        // Each highlight is searched as a literal, so dots or brackets in a name are not treated
        // as regex syntax, and repeated or overlapping names each get their own span. For "Mat" at
        // the start of "Mat, Bands", the range is 0..2 and the span runs from start 0 to end 3,
        // because addStyle's end is exclusive while range.last is inclusive.
        highlights
            .flatMap { Regex(it, RegexOption.LITERAL).findAll(text) }
            .forEach { match ->
                addStyle(
                    style = ThemeLocals.LocalEmphasisTypography.current.bodyMedium
                        .copy(color = ThemeLocals.LocalColors.current.titleColor)
                        .toSpanStyle(),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }
    }
    // Receives the text with its spans already applied: the base colour is contentColor and the
    // emphasised parts use titleColor.
    WorkoutText(
        color = ThemeLocals.LocalColors.current.contentColor,
        text = annotated
    )
}
