/*
 * Shows a workout preview that is, depending on the view model's state, a full-screen spinner, an
 * error banner with a back button, or a session summary together with a wearable permission flow.
 * ConnectionScreen reads WorkoutPreviewUiState, passes its fields by position into SessionSummary,
 * and sends the button and sheet events back to the view model through callbacks and method
 * references. SessionSummary keeps no state of its own. It takes over system back, remembers a
 * header and a content lambda for a toolbar scaffold, and lays a start button on a gradient across
 * the bottom.
 */
package app.session9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import app.compose.screen.ErrorBanner
import app.academy.ui.ThumbnailTopBarLambda
import app.content.LoadingScreen
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.resources.keyedStringResource
import app.ui.screens3.ScreenWithToolbar as ToolbarScaffold
import app.compose.screen.ThemeLocals.LocalColors
import app.model3.Equipment
import app.model3.Exercise2 as Exercise
import app.bottomsheet.LocationPermissionFlow
import com.talratix.guarda.domain.Level

@Composable
fun ConnectionScreen(
    viewModel: WorkoutPreviewViewModel
) {
    // Reading the value during composition makes this screen recompose whenever the state changes.
    val state: WorkoutPreviewUiState = viewModel.state.value
    // Loading is checked before error, so a state with both flags set shows the spinner. The
    // permission question and its sheets below are only composed in the loaded branch; the
    // connect sheet is not built yet.
    if (state.isLoading) {
        LoadingScreen(Modifier.fillMaxSize())
    } else if (state.isError) {
        // The BackHandler lives only inside SessionSummary, so in this branch system back is not
        // intercepted and only the banner's own back button calls viewModel.onBack.
        ErrorBanner(
            modifier = Modifier.systemBarsPadding(),
            showBackButton = true,
            onBack = viewModel::onBack,
            title = stringResource(2131958665),
            message = stringResource(2131958848),
        )
    } else {
        // The start button checks the wearable connection first (onCheckWearableConnection).
        val scope = rememberCoroutineScope()
        // The arguments are positional, so their order must match SessionSummary's parameters.
        // state.numberOfStars goes in twice: once defaulted to 0 and once unchanged as maxStars,
        // so a null count gives numberOfStars 0 and maxStars null. state.name serves as both
        // nameResourceKey and title. hasTrainer is true only when the notes are both visible and
        // present.
        SessionSummary(
            state.workoutContext.activityKey,
            state.name,
            state.trainerName,
            state.trainerNotes,
            state.trainerThumbnailUrl,
            state.activityThumbnailUrl,
            state.level,
            state.numberOfStars ?: 0,
            state.bonusStars,
            state.numberOfStars,
            state.durationInSeconds,
            false,
            state.isTrainerNotesVisible && state.hasTrainerNotes,
            state.name,
            state.equipment,
            state.exercises,
            { scope.launch { viewModel.onCheckWearableConnection() } },
            viewModel::onExerciseClick,
            viewModel::onBack,
            // The favourite toggle's tracking stands nowhere in the preview's view model.
            {},
        )
        // A connected wearable's permissions, asked of the system once the start has set requestPermissions (all
        // granted, the workout starts), with the Bluetooth, location and rationale sheets.
        LocationPermissionFlow(
            state.showBluetoothBottomSheet,
            state.showLocationBottomSheet,
            state.requestPermissions,
            state.showRationaleBottomSheet,
            viewModel::turnOnLocation,
            2131965711,
            viewModel::onWearableReminderContinue,
            viewModel::onCloseBottomSheets,
            viewModel::onCloseRationaleBottomSheet,
            viewModel::onAllSet,
            viewModel::onRationaleRequired,
            viewModel::onPermissionDismissed,
        )
    }
}

@Composable
fun SessionSummary(
    sessionKey: String,
    nameResourceKey: String,
    trainerName: String,
    trainerNotesKey: String,
    trainerThumbnailUrl: String,
    activityThumbnailUrl: String,
    level: Level?,
    numberOfStars: Int,
    bonusStars: Int?,
    maxStars: Int?,
    durationInSeconds: Int?,
    isInteractive: Boolean,
    hasTrainer: Boolean,
    title: String?,
    equipment: List<Equipment>,
    exercises: List<Exercise>,
    onStartClick: () -> Unit,
    onExerciseClick: (Exercise) -> Unit,
    onBack: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
) {
    // System back goes to the same onBack that is also handed to the toolbar, so both exits share
    // one path while this summary is composed.
    BackHandler { onBack() }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keyed only on the URL, the header lambda keeps the same instance across recompositions
        // and is rebuilt only when the thumbnail URL changes.
        val header = remember(activityThumbnailUrl) {
            ThumbnailTopBarLambda(activityThumbnailUrl)
        }
        // The keys must cover every parameter the content lambda reads. A value added to the call
        // below but not to this list would stay stale until some other key changed. Callbacks are
        // keys too, so a caller that passes a new lambda instance each time forces the content to
        // be rebuilt.
        val content = remember(
            level,
            exercises,
            sessionKey,
            nameResourceKey,
            numberOfStars,
            bonusStars,
            hasTrainer,
            onFavoriteClick,
            title,
            isInteractive,
            trainerName,
            trainerNotesKey,
            trainerThumbnailUrl,
            equipment,
            maxStars,
            onExerciseClick,
            durationInSeconds,
        ) {
            // Only durationInSeconds is given a default here (null becomes 0). maxStars and
            // bonusStars stay nullable all the way down.
            WorkoutPreviewContent(
                level = level,
                title = title,
                isInteractive = isInteractive,
                trainerName = trainerName,
                trainerNotesKey = trainerNotesKey,
                trainerThumbnailUrl = trainerThumbnailUrl,
                equipment = equipment,
                exercises = exercises,
                maxStars = maxStars,
                hasTrainer = hasTrainer,
                onExerciseClick = onExerciseClick,
                durationInSeconds = durationInSeconds ?: 0,
                sessionKey = sessionKey,
                nameResourceKey = nameResourceKey,
                numberOfStars = numberOfStars,
                bonusStars = bonusStars,
                onTrackFavoriteEvent = onFavoriteClick,
            )
        }
        // The toolbar title comes from nameResourceKey through keyedStringResource, while the
        // content receives title as a raw string. The bottom padding equals the overlaid button's
        // height plus large spacing, so the last list item can scroll clear of the button.
        ToolbarScaffold(
            Modifier,
            keyedStringResource(nameResourceKey),
            // Leaves room below the list for the bottom button
            PaddingValues(bottom = Dimens.buttonHeight + Dimens.spacingLarge),
            onBack,
            header,
            content,
        )
        // Bottom button over a gradient that fades out the scrolled content
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        0.0f to LocalColors.current.gradientStart,
                        0.7f to LocalColors.current.gradientEnd,
                    )
                )
                .navigationBarsPadding()
                .padding(Dimens.spacingMedium),
        ) {
            // The button is declared after the scaffold in the same Box, so it draws on top of the
            // scrolling content. Its click only calls onStartClick, which in ConnectionScreen
            // starts the wearable connection check in a coroutine.
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131964172),
                onClick = onStartClick,
            )
        }
    }
}
