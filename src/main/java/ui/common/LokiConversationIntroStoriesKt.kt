/*
 * Shows a two-page stories screen over a vertical gradient of the theme's primary and secondary
 * colors. A MutableState<Boolean> records whether the stories have finished: ActionFunction0 kind
 * 0 sets it to true, and RecordPermissionEffect then passes the audio-record permission state to
 * the caller. That effect reruns whenever the permission grant, its rationale flag or the finished
 * flag changes. The permission status from the first composition is passed down as isActive to the
 * page content.
 */
package ui.common

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.stories.StoriesScreen
import app.stories.StoriesScreenState
import app.stories.rememberStoriesScreenState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.talratix.guarda.R
import colors.AppColors
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.actions.ActionFunction1

val TIMEOUT_DURATION: Duration = 7.toDuration(DurationUnit.SECONDS)

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LokiConversationIntroStoriesScreen(
    uiState: PostConversationIntroUiState,
    onHandleRecordPermission: (PermissionState) -> Unit,
) {
    val recordPermissionState = rememberPermissionState("android.permission.RECORD_AUDIO")
    // Read once under remember, so a permission granted later does not change this value while the
    // screen stays composed.
    val hadRecordPermission = remember { recordPermissionState.hasPermission }
    val storiesFinished = remember { mutableStateOf(false) }
    val onPageChanged = remember { ActionFunction1(1) }
    val onFinished = remember { ActionFunction0(storiesFinished, 0) }
    val storiesScreenState = rememberStoriesScreenState(
        2,
        onPageChanged = onPageChanged,
        onFinished = onFinished,
    )
    // Hands the permission state over once the stories are finished.
    LaunchedEffect(
        recordPermissionState.hasPermission,
        recordPermissionState.shouldShowRationale,
        storiesFinished.value,
        RecordPermissionEffect(storiesFinished, onHandleRecordPermission, recordPermissionState),
    )
    // Keyed on Unit, so playback starts once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        storiesScreenState.start()
    }
    StoriesBackground(uiState, storiesScreenState, hadRecordPermission)
}

/**
 * Wraps StoriesScreen with the gradient and the app's full name string, and forwards isActive to
 * each page's content.
 */
@Composable
fun StoriesBackground(
    uiState: PostConversationIntroUiState,
    storiesScreenState: StoriesScreenState,
    isActive: Boolean,
) {
    // The content lambda ignores its second parameter and chooses the page's content by page index
    // alone.
    StoriesScreen(
        Modifier.background(
            Brush.verticalGradient(
                listOf(
                    AppColors.current.primary,
                    AppColors.current.secondary,
                )
            )
        ),
        storiesScreenState,
        R.string.app_full_name,
    ) { page, _ ->
        StoriesScreenContent(uiState, isActive, page)
    }
}
